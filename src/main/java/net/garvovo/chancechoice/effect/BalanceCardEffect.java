package net.garvovo.chancechoice.effect;

import net.minecraft.class_1291;
import net.minecraft.class_4081;

/**
 * The Balance Card effect. It has no behaviour of its own: the mixins, PanicIfBalanceCardTask and
 * ManyThingsDeckUtil check for it.
 */
public class BalanceCardEffect extends class_1291 {

    /**
     * Category and colour go to the superclass unchanged; nothing else is stored.
     */
    public BalanceCardEffect(class_4081 category, int color) {
        super(category, color);
    }
}
