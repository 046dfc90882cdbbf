/*
 * These tests exercise the puzzle box by calling its use methods directly on server players. A
 * sneaking use toggles the box for names listed in Config.puzzleBoxItemAllowedUsers and penalises
 * everyone else. A plain use of an open box buffs allowed users and forces the box shut for
 * others. An open box used on a chance table removes the table, hurts nearby players and saves a
 * return position before moving the user into the library world. A closed box used in the library
 * sends the player back to that saved position. The allowed-user list is global, so it is saved
 * and restored around each test.
 */
package net.garvovo.chancechoice.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.garvovo.chancechoice.ModTestSupport;
import net.garvovo.chancechoice.block.ModBlocks;
import net.garvovo.chancechoice.component.ModDataComponentTypes;
import net.garvovo.chancechoice.component.PuzzleBoxOpenStatusComponent;
import net.garvovo.chancechoice.config.Config;
import net.garvovo.chancechoice.util.ReturnPositionPersistentState;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_6880;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class PuzzleBoxItemTest {
    private static final class_1268 MAIN = class_1268.field_5808;
    /**
     * Snapshot of the global allowed-user list, taken before each test so that names a test adds
     * can be removed afterwards.
     */
    private List<String> savedAllowedUsers;

    @BeforeEach
    void saveConfig() {
        // Copied, so that later additions to the config list do not also change the snapshot.
        savedAllowedUsers = new ArrayList<>(Config.puzzleBoxItemAllowedUsers);
    }

    @AfterEach
    void restoreConfig() {
        // Reassigning a fresh copy undoes any names a test added, so a user allowed in one test is
        // not allowed in the next.
        Config.puzzleBoxItemAllowedUsers = new ArrayList<>(savedAllowedUsers);
    }

    private static class_1799 box(boolean open) {
        class_1799 stack = ModTestSupport.stack("puzzle_box");
        if (open) stack.method_57379(ModDataComponentTypes.PUZZLE_BOX_OPEN_STATUS, new PuzzleBoxOpenStatusComponent(true));
        return stack;
    }

    private static class_3222 holding(class_3218 world, String name, class_1799 stack, boolean sneaking) {
        class_3222 player = ModTestSupport.player(world, name);
        player.method_6122(MAIN, stack);
        // The sneak flag selects the branch: sneaking toggles the box, and not sneaking takes the
        // open-box use path.
        player.method_5660(sneaking);
        return player;
    }

    private static class_1269 use(class_3222 player) {
        // Reads the main hand again on each call, so repeated uses act on whatever stack is held
        // at that moment.
        return player.method_5998(MAIN).method_7909().method_7836(player.method_51469(), player, MAIN);
    }

    private static boolean isOpen(class_1799 stack) {
        return stack.method_58694(ModDataComponentTypes.PUZZLE_BOX_OPEN_STATUS).open();
    }

    private static void assertEffect(class_3222 player, class_6880<class_1291> type, int duration, int amplifier) {
        class_1293 effect = player.method_6112(type);
        // The effect holder's string is the failure message, so a missing effect is named in the
        // report.
        assertNotNull(effect, type.toString());
        assertEquals(duration, effect.method_5584());
        assertEquals(amplifier, effect.method_5578());
    }

    private static class_1269 useOnBlock(class_3222 player, class_2338 pos) {
        class_1799 held = player.method_5998(MAIN);
        // Builds a use context aimed at the given block position and calls the held item's
        // use-on-block method.
        return held.method_7909().method_7884(ModTestSupport.useContext(player, MAIN, held, pos));
    }

    @Test
    void allowedUserOpensAndClosesTheBoxBySneaking() {
        Config.puzzleBoxItemAllowedUsers.add("i10_opener");
        class_1799 stack = box(false);
        class_3222 player = holding(ModTestSupport.overworld(), "i10_opener", stack, true);
        assertFalse(isOpen(stack));

        use(player);
        assertTrue(isOpen(stack));
        // Opening sets CURRENT_OBJECT to 0.
        assertEquals(0, stack.method_58694(ModDataComponentTypes.CURRENT_OBJECT));

        // A second sneaking use by the same allowed player closes the box again.
        use(player);
        assertFalse(isOpen(stack));
    }

    @Test
    void openingIsRefusedForUsersNotAllowed() {
        class_1799 stack = box(false);
        class_3222 player = holding(ModTestSupport.overworld(), "i10_stranger", stack, true);

        use(player);

        assertFalse(isOpen(stack));
        // The refusal shows only the not_allowed overlay key and gives two effects for 120 ticks
        // at amplifier 1.
        assertEquals(List.of("item.chancechoice.puzzle_box.not_allowed"), ModTestSupport.overlayKeys(player));
        assertEffect(player, class_1294.field_5916, 120, 1);
        assertEffect(player, class_1294.field_5911, 120, 1);
        assertTrue(player.method_7357().method_7904(stack));
    }

    @Test
    void usingAnOpenBoxWithoutSneakingGivesEffectsOrForcesItClosed() {
        Config.puzzleBoxItemAllowedUsers.add("i10_user");
        class_1799 allowedStack = box(true);
        class_3222 allowed = holding(ModTestSupport.overworld(), "i10_user", allowedStack, false);
        use(allowed);
        // Allowed users' effect durations come from config, while the intruder's penalties below
        // are fixed at 120 ticks.
        int ticks = Config.puzzleBoxItemEffectDurationTicks;
        assertEffect(allowed, class_1294.field_5900, ticks, 0);
        assertEffect(allowed, class_1294.field_5927, ticks, 0);
        assertEffect(allowed, class_1294.field_5898, ticks, 2);
        assertEffect(allowed, class_1294.field_5906, ticks, 0);
        // The buff sends exactly one chat message and leaves the box open.
        assertEquals(1, allowed.chatMessages.size());
        assertTrue(isOpen(allowedStack));
        assertTrue(allowed.method_7357().method_7904(allowedStack));

        class_1799 otherStack = box(true);
        class_3222 other = holding(ModTestSupport.overworld(), "i10_intruder", otherStack, false);
        use(other);
        // A non-allowed user gets three penalties for 120 ticks, the first at amplifier 3, and the
        // box is closed on them.
        assertEffect(other, class_1294.field_5920, 120, 3);
        assertEffect(other, class_1294.field_5916, 120, 1);
        assertEffect(other, class_1294.field_38092, 120, 1);
        assertFalse(isOpen(otherStack));
        assertEquals(List.of("item.chancechoice.puzzle_box.force_close"), ModTestSupport.overlayKeys(other));
    }

    @Test
    void openBoxOnATableBlastsItAndTakesTheUserToTheLibrary() {
        class_3218 overworld = ModTestSupport.overworld();
        class_2338 table = new class_2338(1000, 64, 1000);
        ModTestSupport.table(overworld, table);
        class_3222 user = holding(overworld, "i10_blaster", box(true), false);
        // The user stands 2 blocks east of the table's centre (x 1000.5), "near" stands 3 blocks
        // west and "far" stands 10 blocks east.
        user.method_5814(1002.5, 64.0, 1000.5);
        class_3222 near = ModTestSupport.player(overworld, "i10_near");
        near.method_5814(997.5, 64.0, 1000.5);
        class_3222 far = ModTestSupport.player(overworld, "i10_far");
        far.method_5814(1010.5, 64.0, 1000.5);
        class_3218 library = ModTestSupport.library();
        // The arrival spot keeps the user's block x and z (1002, 1000) at y 67; bookshelves are
        // placed there first so that arrival must clear them.
        class_2338 feet = new class_2338(1002, 67, 1000);
        library.method_8652(feet, ModBlocks.ENCHANTED_BOOKSHELF.method_9564(), 3);
        library.method_8652(feet.method_10084(), ModBlocks.ENCHANTED_BOOKSHELF.method_9564(), 3);

        assertEquals(class_1269.field_5812, useOnBlock(user, table));

        assertTrue(overworld.method_8320(table).method_26215());
        // Near drops from 20 to 2 health and is pushed toward negative x, away from the table; far
        // and the user keep 20.
        assertEquals(2.0f, near.method_6032(), 1e-4);
        assertTrue(near.method_18798().field_1352 < 0, "pushed away from the table");
        assertEquals(20.0f, far.method_6032(), 1e-4);
        assertEquals(20.0f, user.method_6032(), 1e-4);

        ReturnPositionPersistentState.ReturnPosition saved = overworld.method_17983()
                .method_17924(ReturnPositionPersistentState.TYPE).getPlayer(user.method_5667());
        // The return record holds the world id, the exact pre-teleport coordinates and zero yaw
        // and pitch.
        assertEquals(new ReturnPositionPersistentState.ReturnPosition("minecraft:overworld", 1002.5, 64.0, 1000.5, 0f, 0f), saved);

        assertSame(library, user.method_51469());
        assertEquals(feet, user.method_24515());
        // Both blocks the player occupies are cleared, and the blocks directly below and two above
        // are set to field_10540.
        assertTrue(library.method_8320(feet).method_26215());
        assertTrue(library.method_8320(feet.method_10084()).method_26215());
        assertSame(class_2246.field_10540, library.method_8320(feet.method_10074()).method_26204());
        assertSame(class_2246.field_10540, library.method_8320(feet.method_10069(0, 2, 0)).method_26204());
        assertTrue(ModTestSupport.chatKeys(user).contains("item.chancechoice.puzzle_box.teleported"));
    }

    @Test
    void closedBoxOnATableAndAnOpenBoxOnAnotherBlockDoNothing() {
        class_3218 overworld = ModTestSupport.overworld();
        class_2338 table = new class_2338(1100, 64, 1000);
        ModTestSupport.table(overworld, table);
        class_3222 closedUser = holding(overworld, "i10_closed_user", box(false), false);

        // A closed box on a table returns field_5812 but leaves the table and the user's world
        // unchanged.
        assertEquals(class_1269.field_5812, useOnBlock(closedUser, table));
        assertSame(ModBlocks.CHANCE_TABLE, overworld.method_8320(table).method_26204());
        assertSame(overworld, closedUser.method_51469());

        class_2338 dirt = new class_2338(1100, 64, 1010);
        overworld.method_8652(dirt, class_2246.field_10566.method_9564(), 3);
        class_3222 openUser = holding(overworld, "i10_open_user", box(true), false);
        // An open box on plain dirt returns field_5811 and changes nothing.
        assertEquals(class_1269.field_5811, useOnBlock(openUser, dirt));
        assertSame(class_2246.field_10566, overworld.method_8320(dirt).method_26204());
        assertSame(overworld, openUser.method_51469());
    }

    @Test
    void closedBoxInTheLibrarySendsThePlayerBack() {
        class_3218 overworld = ModTestSupport.overworld();
        class_3222 player = holding(overworld, "i10_returner", box(false), false);
        player.method_5814(-40.5, 72.0, 300.25);
        // The position (-40.5, 72.0, 300.25) is saved before the move to the library, so a
        // closed-box use has somewhere to return to.
        overworld.method_17983().method_17924(ReturnPositionPersistentState.TYPE).savePlayer(player);
        player.method_48105(ModTestSupport.library(), 5.5, 67.0, 5.5, java.util.Set.of(), 0f, 0f, false);

        use(player);

        // The return restores the saved world and each coordinate exactly.
        assertSame(overworld, player.method_51469());
        assertEquals(-40.5, player.method_23317());
        assertEquals(72.0, player.method_23318());
        assertEquals(300.25, player.method_23321());
    }

    @Test
    void closedBoxStaysPutWithoutASavedPositionOrOutsideTheLibrary() {
        // In the library but with nothing saved, the player stays put at x 8.5.
        class_3222 lost = holding(ModTestSupport.library(), "i10_lost", box(false), false);
        lost.method_5814(8.5, 67.0, 8.5);
        use(lost);
        assertSame(ModTestSupport.library(), lost.method_51469());
        assertEquals(8.5, lost.method_23317());

        class_3222 outside = holding(ModTestSupport.overworld(), "i10_outside", box(false), false);
        use(outside);
        assertSame(ModTestSupport.overworld(), outside.method_51469());
        // Outside the library, a closed box only sends closed_not_allowed and saves no return
        // position.
        assertEquals(List.of("item.chancechoice.puzzle_box.closed_not_allowed"), ModTestSupport.chatKeys(outside));
        assertNull(ModTestSupport.overworld().method_17983().method_17924(ReturnPositionPersistentState.TYPE)
                .getPlayer(outside.method_5667()));
    }
}
