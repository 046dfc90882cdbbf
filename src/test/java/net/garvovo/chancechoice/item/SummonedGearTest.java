/*
 * These tests cover how summoned gear fades. Brightness, the current value of
 * SUMMONED_ITEM_DURABILITY, drops by one on player ticks where world time is a multiple of
 * Config.summonedItemBrightnessDecreaseTicks, except for creative players. At zero the stack is
 * emptied, whether it is carried or worn. The static helpers are shared with SummonedBowItemTest.
 * The item-bar test pins visibility, step and colour for each brightness of a 4-point total.
 */
package net.garvovo.chancechoice.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.UUID;

import net.garvovo.chancechoice.ModTestSupport;
import net.garvovo.chancechoice.component.ModDataComponentTypes;
import net.garvovo.chancechoice.component.SummonedItemDurabilityComponent;
import net.garvovo.chancechoice.config.Config;
import net.minecraft.class_1304;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

import org.junit.jupiter.api.Test;

class SummonedGearTest {
    /**
     * Item paths placed in hotbar slots 0 to 2, in this order, by carry().
     */
    private static final String[] HELD = {"summoned_paxel", "summoned_sword", "summoned_bow"};

    static int brightness(class_1799 stack) {
        return stack.method_58694(ModDataComponentTypes.SUMMONED_ITEM_DURABILITY).current();
    }

    static void setBrightness(class_1799 stack, int current, int total) {
        // Each call gives a new random UUID, so a reset stack is not tied to the stack's earlier
        // component.
        stack.method_57379(ModDataComponentTypes.SUMMONED_ITEM_DURABILITY, new SummonedItemDurabilityComponent(current, total, UUID.randomUUID()));
    }

    /** Ticks the world until its game time is a multiple of the configured interval. */
    static void tickToMultiple(class_3218 world) {
        while (world.method_75260() % Config.summonedItemBrightnessDecreaseTicks != 0) world.method_18765(() -> true);
    }

    private static class_1799[] carry(class_3222 player) {
        class_1799[] stacks = new class_1799[HELD.length];
        for (int i = 0; i < HELD.length; i++) {
            stacks[i] = ModTestSupport.stack(HELD[i]);
            player.method_31548().method_5447(i, stacks[i]);
        }
        return stacks;
    }

    @Test
    void carriedGearLosesBrightnessOnIntervalTicksAndVanishesAtZero() {
        class_3218 world = ModTestSupport.overworld();
        class_3222 player = ModTestSupport.player(world, "i9_fading");
        class_1799[] stacks = carry(player);
        int[] full = new int[HELD.length];
        for (int i = 0; i < HELD.length; i++) full[i] = brightness(stacks[i]);

        // World time is aligned to the interval first, so the next player tick is the one that
        // decrements.
        tickToMultiple(world);
        player.method_5773();
        for (int i = 0; i < HELD.length; i++) assertEquals(full[i] - 1, brightness(stacks[i]), HELD[i]);

        // One more world tick moves time off the interval, so this player tick must leave
        // brightness unchanged.
        world.method_18765(() -> true);
        player.method_5773();
        for (int i = 0; i < HELD.length; i++) assertEquals(full[i] - 1, brightness(stacks[i]), HELD[i] + " off-interval");

        for (int i = 0; i < HELD.length; i++) setBrightness(stacks[i], 0, full[i]);
        // This tick is still off the interval, yet zero-brightness stacks are emptied, so removal
        // at zero does not wait for an interval tick.
        world.method_18765(() -> true);
        player.method_5773();
        for (int i = 0; i < HELD.length; i++) {
            assertTrue(stacks[i].method_7960(), HELD[i]);
            assertTrue(player.method_31548().method_5438(i).method_7960(), HELD[i]);
        }
    }

    @Test
    void creativePlayersGearKeepsBrightness() {
        class_3218 world = ModTestSupport.overworld();
        class_3222 player = ModTestSupport.player(world, "i9_creative");
        // The creative flag alone is enough to stop the decrement on an interval tick (5 of 10
        // stays 5).
        player.method_31549().field_7477 = true;
        class_1799[] stacks = carry(player);
        for (class_1799 stack : stacks) setBrightness(stack, 5, 10);

        tickToMultiple(world);
        player.method_5773();
        for (int i = 0; i < HELD.length; i++) assertEquals(5, brightness(stacks[i]), HELD[i]);
    }

    @Test
    void itemBarShowsStepAndColourBandsBelowFullBrightness() {
        for (String path : HELD) {
            class_1792 item = ModTestSupport.item(path);
            class_1799 stack = new class_1799(item);
            // current of 4 -> visible, step round(13*c/4), colour band
            int[][] rows = {{4, 0, 13, 0xDAA520}, {3, 1, 10, 0xDAA520}, {2, 1, 7, 0xFFFF00}, {1, 1, 3, 0xFFFFFF}, {0, 1, 0, 0x808080}};
            for (int[] row : rows) {
                setBrightness(stack, row[0], 4);
                assertEquals(row[1] == 1, item.method_31567(stack), path + " visible at " + row[0]);
                assertEquals(row[2], item.method_31569(stack), path + " step at " + row[0]);
                assertEquals(row[3], item.method_31571(stack), path + " colour at " + row[0]);
            }
            // With a total of 0, the bar is hidden, the step is 0 and the colour is 0xFFFFFF.
            setBrightness(stack, 0, 0);
            assertFalse(item.method_31567(stack), path);
            assertEquals(0, item.method_31569(stack), path);
            assertEquals(0xFFFFFF, item.method_31571(stack), path);
        }
    }

    @Test
    void wornSummonedHelmetFadesOnIntervalTickAndVanishesAtZero() {
        class_3218 world = ModTestSupport.overworld();
        class_3222 player = ModTestSupport.player(world, "i9_helmet");
        class_1799 helmet = ModTestSupport.stack("summoned_helmet");
        // The helmet is worn in the head slot, so it is not among the inventory slots that carry()
        // fills.
        player.method_5673(class_1304.field_6169, helmet);

        int full = brightness(helmet);

        tickToMultiple(world);
        player.method_5773();
        assertEquals(full - 1, brightness(helmet));

        // At 0, the next player tick empties the head slot without the world being realigned to
        // the interval.
        setBrightness(helmet, 0, full);
        player.method_5773();
        assertTrue(player.method_6118(class_1304.field_6169).method_7960());
    }
}
