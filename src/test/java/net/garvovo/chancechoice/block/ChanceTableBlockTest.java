/*
 * Covers three things about the chance table: its answer to an empty-hand click, saving and
 * loading its links, and the message sent when it is broken. Tables are placed through
 * ModTestSupport.table, which links the given players. Messages are read from each test player's
 * recorded chat and overlay lists. Player names and positions differ per test because the
 * overworld is shared across the JVM.
 */
package net.garvovo.chancechoice.block;

import static net.garvovo.chancechoice.ModTestSupport.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Set;

import net.garvovo.chancechoice.block.entity.custom.ChanceTableBlockEntity;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import net.minecraft.class_5250;

import org.junit.jupiter.api.Test;

class ChanceTableBlockTest {

    /** Right-clicks the table with an empty main hand and returns the chat message it sent. */
    private static class_5250 click(class_3222 player, class_2338 pos) {
        class_3965 hit = new class_3965(class_243.method_24953(pos), class_2350.field_11036, pos, false);
        // The click hits the top face at the block centre, with an empty stack in the main hand.
        overworld().method_8320(pos).method_55780(class_1799.field_8037, overworld(), player, class_1268.field_5808, hit);
        // Exactly one message must arrive. Removing it leaves the list empty, so the next click by
        // the same player is checked the same way.
        assertEquals(1, player.chatMessages.size());
        return (class_5250) player.chatMessages.remove(0);
    }

    @Test
    void emptyHandClickListsTheLinkedPlayers() {
        class_3218 world = overworld();
        class_3222 a = player(world, "i7_list_a"), b = player(world, "i7_list_b"), c = player(world, "i7_list_c");
        class_2338 pos = new class_2338(7400, 64, 0), emptyPos = new class_2338(7401, 64, 0);
        table(overworld(), pos, a, b);
        table(overworld(), emptyPos);

        class_5250 list = click(a, pos);
        // The literal text is the linked count, 2 here; sibling 1 holds the translation key and
        // sibling 3 the names, joined by ", ".
        assertEquals("2", list.getLiteral());
        List<class_2561> parts = list.method_10855();
        assertEquals("block.chancechoice.chance_table.on_player_list", ((class_5250) parts.get(1)).getKey());
        // The names are compared as sets, so their order does not matter.
        assertEquals(Set.of("i7_list_a", "i7_list_b"), Set.of(parts.get(3).getString().split(", ")));

        class_5250 notOnList = click(c, pos);
        assertEquals("block.chancechoice.chance_table.not_on_player_list", ((class_5250) notOnList.method_10855().get(1)).getKey());
        // An unlinked player gets only two siblings, so sibling 3, the list of names, is absent.
        assertEquals(2, notOnList.method_10855().size(), "names are shown only to linked players");

        // A table with no links answers with a bare translatable message rather than the literal
        // form with siblings.
        assertEquals("block.chancechoice.chance_table.no_players", click(c, emptyPos).getKey());
    }

    @Test
    void linksAndLockSurviveSaveAndLoad() {
        class_3222 a = player(overworld(), "i7_save_a"), b = player(overworld(), "i7_save_b");
        class_2338 pos = new class_2338(7402, 64, 0);
        ChanceTableBlockEntity table = table(overworld(), pos, a, b);
        table.setLocked(true);
        class_11372 view = class_11372.create();
        // write fills a fresh view, and read loads that view's JSON into a new entity, so links
        // and lock must round-trip through JSON text.
        table.write(view);

        ChanceTableBlockEntity loaded = new ChanceTableBlockEntity(pos, ModBlocks.CHANCE_TABLE.method_9564());
        loaded.read(class_11368.of(view.toJson()));
        assertEquals(Set.of(a.method_5667(), b.method_5667()), Set.copyOf(loaded.getLinkedUUIDs()));
        assertTrue(loaded.isLocked());
    }

    @Test
    void breakingALinkedTableTellsTheBreaker() {
        class_3222 breaker = player(overworld(), "i7_breaker");
        class_2338 pos = new class_2338(7403, 64, 0), emptyPos = new class_2338(7404, 64, 0);
        ChanceTableBlockEntity linked = table(overworld(), pos, breaker), empty = table(overworld(), emptyPos);
        class_2680 state = overworld().method_8320(pos);

        PlayerBlockBreakEvents.AFTER.invoker().afterBlockBreak(overworld(), breaker, emptyPos, state, empty);
        // Breaking a table with no links sends nothing; breaking one with a link sends
        // on_clear_players to the breaker's overlay.
        assertTrue(overlayKeys(breaker).isEmpty());
        PlayerBlockBreakEvents.AFTER.invoker().afterBlockBreak(overworld(), breaker, pos, state, linked);
        assertEquals(List.of("block.chancechoice.chance_table.on_clear_players"), overlayKeys(breaker));
    }
}
