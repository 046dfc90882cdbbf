/*
 * Dice item: a throwable chance item built with a given side count, with a default color constant.
 */
package net.garvovo.chancechoice.item.custom;

import net.minecraft.class_1792;

import org.spongepowered.asm.mixin.Unique;

public class DieItem extends ThrowableChanceItem {
	@Unique
	public static final int DEFAULT_COLOR = 0xF8F8FF;

    public DieItem(class_1792.class_1793 settings, int sides) {
		super(settings, sides);
	}
}
