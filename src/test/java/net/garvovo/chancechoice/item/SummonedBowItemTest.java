/*
 * These tests check the summoned bow through a real draw cycle. A use must start drawing, the
 * player is then ticked for the draw time, and the release fires. Arrows are found among the
 * world's entities by owner. Brightness is read through SummonedGearTest's helpers, so these tests
 * share their notion of the durability component's current value.
 */
package net.garvovo.chancechoice.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.garvovo.chancechoice.ModTestSupport;
import net.garvovo.chancechoice.entity.custom.SummonedArrowEntity;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1799;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

import org.junit.jupiter.api.Test;

class SummonedBowItemTest {
    private static final class_3218 WORLD = ModTestSupport.overworld();

    /** Draws the bow in the player's main hand for the given ticks and releases it. */
    private static class_1799 drawAndRelease(class_3222 player, int ticks) {
        class_1799 bow = player.method_6047();
        // The use must return field_21466; any other result means drawing never began and the
        // release below would test nothing.
        assertSame(class_1269.field_21466, bow.method_7909().method_7836(WORLD, player, class_1268.field_5808));
        // Each player tick advances the draw by one tick, and 20 ticks count as a full draw.
        for (int i = 0; i < ticks; i++) player.method_5773();
        player.method_6075();
        return bow;
    }

    private static class_3222 archer(String name, boolean creative) {
        class_3222 player = ModTestSupport.player(WORLD, name);
        // Sets the creative flag in the player's abilities before the bow is handed over.
        player.method_31549().field_7477 = creative;
        // A fresh stack starts at the item's default brightness, which the tests read as "full".
        player.method_6122(class_1268.field_5808, ModTestSupport.stack("summoned_bow"));
        return player;
    }

    private static List<SummonedArrowEntity> arrowsOf(class_3222 player) {
        // Matching on the owner keeps arrows fired by other archers in the shared world out of the
        // count.
        return WORLD.getEntities().stream()
                .filter(e -> e instanceof SummonedArrowEntity arrow && arrow.method_24921() == player)
                .map(e -> (SummonedArrowEntity) e).toList();
    }

    @Test
    void fullyDrawnBowShootsSummonedArrowWithoutAmmoAndLosesOneBrightness() {
        class_3222 player = archer("i9_archer", false);
        int full = SummonedGearTest.brightness(player.method_6047());

        class_1799 bow = drawAndRelease(player, 20);

        List<SummonedArrowEntity> arrows = arrowsOf(player);
        assertEquals(1, arrows.size());
        // A full draw must mark the arrow as critical, cost exactly one brightness and leave the
        // same stack in the hand.
        assertTrue(arrows.get(0).method_7443(), "a full draw is critical");
        assertEquals(full - 1, SummonedGearTest.brightness(bow));
        assertSame(bow, player.method_6047());
    }

    @Test
    void shotRules() {
        // Too short a draw shoots nothing and costs nothing.
        class_3222 hasty = archer("i9_hasty", false);
        int full = SummonedGearTest.brightness(hasty.method_6047());
        // A 2-tick draw fires nothing and costs no brightness.
        class_1799 bow = drawAndRelease(hasty, 2);
        assertTrue(arrowsOf(hasty).isEmpty());
        assertEquals(full, SummonedGearTest.brightness(bow));

        // A creative player's shot keeps the bow's brightness.
        class_3222 creative = archer("i9_creative_archer", true);
        // A creative player's shot still fires, but brightness stays at full.
        bow = drawAndRelease(creative, 20);
        assertEquals(1, arrowsOf(creative).size());
        assertEquals(full, SummonedGearTest.brightness(bow));

        // A bow at 0 still fires, then breaks.
        class_3222 last = archer("i9_last_shot", false);
        // At 0 brightness out of full, the shot still fires and then leaves the stack empty.
        SummonedGearTest.setBrightness(last.method_6047(), 0, full);
        bow = drawAndRelease(last, 20);
        assertEquals(1, arrowsOf(last).size());
        assertTrue(bow.method_7960());
    }
}
