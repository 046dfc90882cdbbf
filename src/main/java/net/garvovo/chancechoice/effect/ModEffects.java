/*
 * Registers the mod's status effects in class_7923.field_41174 when the class initialises, each
 * keyed by the chancechoice namespace and the given name.
 */
package net.garvovo.chancechoice.effect;

import net.garvovo.chancechoice.ChanceChoiceMod;
import net.minecraft.class_1291;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4081;
import net.minecraft.class_6880;
import net.minecraft.class_7923;

public class ModEffects {

    /**
     * BALANCE_CARD is registered by static initialisation, so registration happens on first use of
     * ModEffects; registerModEffects only logs, but calling it is what forces that load.
     */
    public static final class_6880<class_1291> BALANCE_CARD = registerStatusEffect("balance_card",
            new BalanceCardEffect(class_4081.field_18273, 0xFFF88F));

     private static class_6880<class_1291> registerStatusEffect(String name, class_1291 statusEffect) {
        return class_2378.method_47985(class_7923.field_41174, class_2960.method_60655("chancechoice", name), statusEffect);
    }

    public static void registerModEffects(){
        ChanceChoiceMod.LOGGER.info("Registering effects for chancechoice");
    }
}
