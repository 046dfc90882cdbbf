/*
 * Record of tool material stats, plus a SUMMONED class_9886 constant built from a block tag, 2031,
 * 14.0F, 4.0F and 20.
 */
package net.garvovo.chancechoice.item.equipment;

import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_3481;
import net.minecraft.class_6862;
import net.minecraft.class_9886;

public record ModToolMaterial(
		class_6862<class_2248> incorrectBlocksForDrops,
		int durability,
		float speed,
		float attackDamageBonus,
		int enchantmentValue,
		class_6862<class_1792> repairItems
) {
	/**
	 * The null final argument sits where this record keeps repairItems, so no repair-item tag is
	 * supplied.
	 */
	public static final class_9886 SUMMONED = new class_9886(class_3481.field_49925, 2031,
			14.0F, 4.0F, 20, null
	);
}
