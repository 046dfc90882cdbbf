/*
 * Declares the registry key "chancechoice:summoned", created by a private helper inside the
 * registry that class_10191.field_55214 names.
 */
package net.garvovo.chancechoice.item.equipment;

import net.minecraft.class_10191;
import net.minecraft.class_10394;
import net.minecraft.class_2960;
import net.minecraft.class_5321;

public interface ModEquipmentAccessKeys {
	/**
	 * Interface fields are implicitly static final, so register runs once, when the interface is
	 * first initialized.
	 */
	class_5321<class_10394> SUMMONED = register("summoned");

	private static class_5321<class_10394> register(String path) {
		return class_5321.method_29179(class_10191.field_55214, class_2960.method_60655("chancechoice", path));
	}
}
