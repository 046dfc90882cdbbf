/*
 * Registers one potion in the potion registry under chancechoice:illagers_call, whose single
 * effect is BALANCE_CARD for 1200 ticks, a minute at 20 ticks per second. Registration runs in the
 * static initializer, so calling registerPotions only has to load the class; its own body just
 * logs.
 */
package net.garvovo.chancechoice.potion;

import net.garvovo.chancechoice.ChanceChoiceMod;
import net.garvovo.chancechoice.effect.ModStatusEffects;
import net.minecraft.class_1293;
import net.minecraft.class_1842;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_6880;
import net.minecraft.class_7923;

public class ModPotions {
    public static final class_6880<class_1842> ILLAGERS_CALL =
            registerPotion("illagers_call", new class_1842("illagers_call",
                    new class_1293(ModStatusEffects.BALANCE_CARD, 1200)));

    private static class_6880<class_1842> registerPotion(String name, class_1842 potion) {
        return class_2378.method_47985(class_7923.field_41179, class_2960.method_60655("chancechoice", name), potion);
    }

    public static void registerPotions() {
        ChanceChoiceMod.LOGGER.info("Registering potions for chancechoice");
    }
}
