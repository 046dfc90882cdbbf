/*
 * Registers four projectile entity types in the entity type registry, each under a "chancechoice"
 * id with the same 0.25 by 0.25 box and spawn group class_1311.field_17715. All registration
 * happens in static field initializers; registerModEntities only logs, but calling it loads the
 * class and so runs them. That has to happen before anything reads these fields, such as the
 * projectile constructors that pass them to their base classes.
 */
package net.garvovo.chancechoice.entity;

import net.garvovo.chancechoice.ChanceChoiceMod;
import net.garvovo.chancechoice.entity.custom.BigDieProjectileEntity;
import net.garvovo.chancechoice.entity.custom.SummonedArrowEntity;
import net.garvovo.chancechoice.entity.custom.ThrownChanceItemProjectileEntity;
import net.garvovo.chancechoice.entity.custom.item.ThrownChanceItemEntity;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

// -------------------------------------------------------------------------
// Projectile / Entity registration
// -------------------------------------------------------------------------
public class ModEntities {
	/**
	 * The registry key given to the builder's final method_5905 call is built from the same id
	 * string as the registration itself, so the two strings must be changed together for every
	 * type below.
	 */
	public static final class_1299<BigDieProjectileEntity> THROWN_BIG_DIE_PROJECTILE = class_2378.method_10230(
			class_7923.field_41177,
			class_2960.method_60655("chancechoice", "big_die_projectile"),
			class_1299.class_1300.<BigDieProjectileEntity>method_5903(BigDieProjectileEntity::new, class_1311.field_17715)
					.method_17687(0.25f, 0.25f)
					.method_5905(class_5321.method_29179(class_7924.field_41266,
							class_2960.method_60655("chancechoice", "big_die_projectile"))));

	public static final class_1299<ThrownChanceItemProjectileEntity> THROWN_CHANCE_ITEM_PROJECTILE = class_2378.method_10230(
			class_7923.field_41177,
			class_2960.method_60655("chancechoice", "thrown_chance_item_projectile"),
			class_1299.class_1300
					.<ThrownChanceItemProjectileEntity>method_5903(ThrownChanceItemProjectileEntity::new,
							class_1311.field_17715)
					.method_17687(0.25f, 0.25f)
					.method_5905(class_5321.method_29179(class_7924.field_41266,
							class_2960.method_60655("chancechoice", "thrown_chance_item_projectile"))));

	public static final class_1299<ThrownChanceItemEntity> THROWN_CHANCE_ITEM_ENTITY = class_2378.method_10230(
			class_7923.field_41177,
			class_2960.method_60655("chancechoice", "thrown_chance_item_entity"),
			class_1299.class_1300
					.<ThrownChanceItemEntity>method_5903(ThrownChanceItemEntity::new,
							class_1311.field_17715)
					.method_17687(0.25f, 0.25f)
					.method_5905(class_5321.method_29179(class_7924.field_41266,
							class_2960.method_60655("chancechoice", "thrown_chance_item_entity"))));

	public static final class_1299<SummonedArrowEntity> SUMMONED_ARROW_ENTITY = class_2378.method_10230(
			class_7923.field_41177,
			class_2960.method_60655("chancechoice", "summoned_arrow_entity"),
			class_1299.class_1300.<SummonedArrowEntity>method_5903(SummonedArrowEntity::new, class_1311.field_17715)
					.method_17687(0.25f, 0.25f)
					.method_5905(class_5321.method_29179(class_7924.field_41266,
							class_2960.method_60655("chancechoice", "summoned_arrow_entity"))));

	/**
	 * The body is only a log line; its purpose is to force class initialization so the four static
	 * registrations above run at a known point during mod setup.
	 */
	public static void registerModEntities() {
		ChanceChoiceMod.LOGGER.info("Registering entities for chancechoice");
	}
}
