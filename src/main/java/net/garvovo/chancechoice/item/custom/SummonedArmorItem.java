package net.garvovo.chancechoice.item.custom;

import net.minecraft.class_1792;

/**
 * Summoned armour piece. Its settings carry the armour material and slot, and it fades like the
 * summoned sword: brightness falls on inventory ticks, worn or carried, and the piece vanishes at
 * 0; the item bar shows the brightness.
 */
public class SummonedArmorItem extends SummonedSwordItem {

    /**
     * All fading and item bar behaviour comes from SummonedSwordItem; this only passes the
     * settings through.
     */
    public SummonedArmorItem(class_1792.class_1793 settings) {
        super(settings);
    }
}
