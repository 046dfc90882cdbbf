/*
 * Checks that summoned gear loses brightness, the current value of its SUMMONED_ITEM_DURABILITY
 * component, when used through the host's Fabric events: a hit fires AttackEntityCallback, and a
 * block break removes the block and then fires PlayerBlockBreakEvents.AFTER. Each use lowers
 * brightness by one, a stack already at 0 is emptied on its next use, and items that are not
 * summoned gear, or that lack brightness, are left alone. Helpers build players holding a stack in
 * the main hand, call the events directly and read brightness back.
 */
package net.garvovo.chancechoice.event;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.UUID;

import net.garvovo.chancechoice.ModTestSupport;
import net.garvovo.chancechoice.component.ModDataComponentTypes;
import net.garvovo.chancechoice.component.SummonedItemDurabilityComponent;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3966;

import org.junit.jupiter.api.Test;

class SummonedWearTest {
    private static final class_3218 WORLD = ModTestSupport.overworld();

    private static int brightness(class_1799 stack) {
        // Used only on stacks that carry the component.
        return stack.method_58694(ModDataComponentTypes.SUMMONED_ITEM_DURABILITY).current();
    }

    private static class_3222 holding(String name, class_1799 stack) {
        class_3222 player = ModTestSupport.player(WORLD, name);
        player.method_6122(class_1268.field_5808, stack);
        return player;
    }

    /** The host's attack: the Fabric event decides first. */
    private static class_1269 hit(class_3222 player) {
        // The target is named after the attacker, so each test hits a different player.
        class_3222 target = ModTestSupport.player(WORLD, player.method_5820() + "_target");
        // Only the event's result is returned; field_5811 is asserted as the result under which
        // the hit still goes ahead.
        return AttackEntityCallback.EVENT.invoker().interact(player, WORLD, class_1268.field_5808, target, new class_3966(target));
    }

    /** The host's block break: the block is removed, then the AFTER event fires. */
    private static void breakBlock(class_3222 player, int x) {
        class_2338 pos = new class_2338(x, 70, 9200);
        // Each test passes its own x (9200 to 9203) at y 70 and z 9200, so breaks never touch
        // another test's block.
        WORLD.method_8501(pos, class_2246.field_10566.method_9564());
        WORLD.method_8651(pos, false, player);
        // The placed state is passed because the block is already gone when AFTER fires; the block
        // entity argument is null.
        PlayerBlockBreakEvents.AFTER.invoker().afterBlockBreak(WORLD, player, pos, class_2246.field_10566.method_9564(), null);
    }

    @Test
    void hitWithSummonedSwordWearsItByOne() {
        class_3222 player = holding("i9_swordsman", ModTestSupport.stack("summoned_sword"));
        int full = brightness(player.method_6047());
        assertSame(class_1269.field_5811, hit(player));
        assertEquals(full - 1, brightness(player.method_6047()));
    }

    @Test
    void blockBrokenWithSummonedPaxelWearsItByOne() {
        class_3222 player = holding("i9_miner", ModTestSupport.stack("summoned_paxel"));
        int full = brightness(player.method_6047());
        breakBlock(player, 9200);
        assertEquals(full - 1, brightness(player.method_6047()));
    }

    @Test
    void wearRules() {
        // A stack at 0 vanishes on its next use, and the hit still goes ahead.
        class_1799 sword = ModTestSupport.stack("summoned_sword");
        // Brightness starts at 0, so this hit must still return field_5811 and leave the stack
        // empty.
        sword.method_57379(ModDataComponentTypes.SUMMONED_ITEM_DURABILITY, new SummonedItemDurabilityComponent(0, 10, UUID.randomUUID()));
        assertSame(class_1269.field_5811, hit(holding("i9_last_hit", sword)));
        assertTrue(sword.method_7960());
        class_1799 paxel = ModTestSupport.stack("summoned_paxel");
        paxel.method_57379(ModDataComponentTypes.SUMMONED_ITEM_DURABILITY, new SummonedItemDurabilityComponent(0, 10, UUID.randomUUID()));
        breakBlock(holding("i9_last_break", paxel), 9201);
        assertTrue(paxel.method_7960());

        // Only items tagged summoned wear, and only those that carry brightness.
        class_1799 coin = ModTestSupport.stack("coin_wooden");
        // A coin given brightness 5 must still have 5 after a hit and a break, because only items
        // tagged summoned wear.
        coin.method_57379(ModDataComponentTypes.SUMMONED_ITEM_DURABILITY, new SummonedItemDurabilityComponent(5, 10, UUID.randomUUID()));
        class_3222 coinHolder = holding("i9_coin_hitter", coin);
        hit(coinHolder);
        breakBlock(coinHolder, 9202);
        assertEquals(5, brightness(coin));
        class_1799 arrow = ModTestSupport.stack("summoned_arrow");
        class_3222 archer = holding("i9_arrow_hitter", arrow);
        assertSame(class_1269.field_5811, hit(archer));
        breakBlock(archer, 9203);
        // The arrow is checked by its count instead of brightness; a count of 1 shows that neither
        // use consumed it.
        assertEquals(1, arrow.method_7947());
    }
}
