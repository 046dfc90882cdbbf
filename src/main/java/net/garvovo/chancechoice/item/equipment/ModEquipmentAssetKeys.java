/*
 * Builds class_5321 keys under a registry key named "equipment_asset". register pairs a name with
 * the "chancechoice" namespace, and SUMMONED is built this way.
 */
package net.garvovo.chancechoice.item.equipment;

import net.minecraft.class_10394;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;

public interface ModEquipmentAssetKeys {
	class_5321<? extends class_2378<class_10394>> REGISTRY_KEY = class_5321.method_29180(class_2960.method_60656("equipment_asset"));
	/**
	 * REGISTRY_KEY is declared above this line, so interface fields, which initialise in order,
	 * have already set it when register runs.
	 */
	class_5321<class_10394> SUMMONED = register("summoned");

	static class_5321<class_10394> register(String name) {
		return class_5321.method_29179(REGISTRY_KEY, class_2960.method_60655("chancechoice", name));
	}
}
