package net.garvovo.chancechoice.potion;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.garvovo.chancechoice.ModTestSupport;
import net.garvovo.chancechoice.effect.BalanceCardEffect;
import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1842;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_6880;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

class IllagersCallPotionTest {

    @Test
    void illagersCallGivesTheBalanceCardEffectFor1200Ticks() {
        ModTestSupport.start();
        class_1842 potion = class_7923.field_41179.method_63535(class_2960.method_60655("chancechoice", "illagers_call"));
        class_6880<class_1291> balanceCard = class_7923.field_41174
                .method_10223(class_2960.method_60655("chancechoice", "balance_card")).orElseThrow();
        assertInstanceOf(BalanceCardEffect.class, balanceCard.comp_349());

        class_3222 player = ModTestSupport.player(ModTestSupport.overworld(), "i11_potion_drinker");
        assertFalse(player.method_6059(balanceCard));
        // As the host applies a potion's contents: a copy of each of its effects.
        for (class_1293 effect : potion.method_8049()) {
            player.method_6092(new class_1293(effect.method_5579(), effect.method_5584(), effect.method_5578()));
        }
        assertTrue(player.method_6059(balanceCard));
        assertEquals(1200, player.method_6112(balanceCard).method_5584());
        assertEquals(1, potion.method_8049().size());
    }
}
