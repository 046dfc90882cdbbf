/*
 * Two checks around the balance card effect. The illagers_call potion must hold exactly one
 * effect, balance card, lasting 1200 ticks. PanicIfBalanceCardTask must make a villager near a
 * player with that effect record a destination eight blocks straight away from that player, even
 * when a block stands at that spot.
 */
package net.garvovo.chancechoice.potion;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.garvovo.chancechoice.ModTestSupport;
import net.garvovo.chancechoice.effect.BalanceCardEffect;
import net.garvovo.chancechoice.effect.ModStatusEffects;
import net.garvovo.chancechoice.util.PanicIfBalanceCardTask;
import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1646;
import net.minecraft.class_1842;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_4140;
import net.minecraft.class_6880;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

class IllagersCallPotionTest {

    @Test
    void illagersCallGivesTheBalanceCardEffectFor1200Ticks() {
        ModTestSupport.start();
        // Both the potion and the effect are looked up by id in the built-in registries.
        class_1842 potion = class_7923.field_41179.method_63535(class_2960.method_60655("chancechoice", "illagers_call"));
        class_6880<class_1291> balanceCard = class_7923.field_41174
                .method_10223(class_2960.method_60655("chancechoice", "balance_card")).orElseThrow();
        assertInstanceOf(BalanceCardEffect.class, balanceCard.comp_349());

        class_3222 player = ModTestSupport.player(ModTestSupport.overworld(), "i11_potion_drinker");
        assertFalse(player.method_6059(balanceCard));
        // As the host applies a potion's contents: a copy of each of its effects.
        for (class_1293 effect : potion.method_8049()) {
            // Builds a fresh instance from type, duration and amplifier rather than adding the
            // potion's own instance.
            player.method_6092(new class_1293(effect.method_5579(), effect.method_5584(), effect.method_5578()));
        }
        assertTrue(player.method_6059(balanceCard));
        // 1200 ticks is one minute at 20 ticks per second.
        assertEquals(1200, player.method_6112(balanceCard).method_5584());
        assertEquals(1, potion.method_8049().size());
    }

    @Test
    void aVillagerNearAHolderFleesEightBlocksEvenWhereABlockStands() {
        ModTestSupport.start();
        class_3218 world = ModTestSupport.overworld();
        class_3222 holder = ModTestSupport.player(world, "i15_panic_holder");
        holder.method_6092(new class_1293(ModStatusEffects.BALANCE_CARD, 1200));
        // The holder stands 3 blocks toward −z from the villager, so the way away from it is +z.
        holder.method_5814(1000.5, 64, 997.5);
        class_1646 villager = new class_1646(null, world);
        villager.method_5814(1000.5, 64, 1000.5);
        // A block eight blocks on, straight away from the holder.
        world.method_8501(new class_2338(1000, 64, 1008), class_2246.field_9987.method_9564());

        // As the host's brain runs the villager's task: start it, then one tick.
        PanicIfBalanceCardTask<class_1646> task = new PanicIfBalanceCardTask<>(0.5f);
        // The start check must pass for a villager next to a holder; one tick then runs the task.
        assertTrue(task.method_18922(world, villager, 0L));
        task.method_18923(world, villager, 1L);
        assertTrue(villager.method_18868().method_18896(class_4140.field_39408));
        // 1000.5 + 8 = 1008.5 along z, and y is 65 rather than 64, which puts the destination on
        // top of the block placed at (1000, 64, 1008).
        assertEquals(new class_243(1000.5, 65, 1008.5), villager.method_18868().getMemory(class_4140.field_18445).getPos());
    }
}
