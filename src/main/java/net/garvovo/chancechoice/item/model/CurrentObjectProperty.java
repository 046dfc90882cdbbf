/*
 * Exposes the stack's ModDataComponentTypes.CURRENT_OBJECT component as a float for a numeric
 * model property. ModNumericProperties registers its CODEC under the "current_object" id.
 */
package net.garvovo.chancechoice.item.model;

import com.mojang.serialization.MapCodec;

import net.garvovo.chancechoice.component.ModDataComponentTypes;
import net.minecraft.class_11566;
import net.minecraft.class_1799;
import net.minecraft.class_1800;
import net.minecraft.class_638;

import org.jetbrains.annotations.Nullable;

public class CurrentObjectProperty implements class_1800 {
	/**
	 * The property has no settings, so MapCodec.unit decodes to this one shared instance.
	 */
	public static final MapCodec<CurrentObjectProperty> CODEC = MapCodec.unit(new CurrentObjectProperty());

	@Override
	public float method_65644(class_1799 stack, @Nullable class_638 world, @Nullable class_11566 entity, int seed) {
		// Only the stack's component decides the result; world, entity and seed have no effect on
		// it.
		return stack.method_58694(ModDataComponentTypes.CURRENT_OBJECT);
	}

	@Override
	public MapCodec<CurrentObjectProperty> method_65643() {
		return CODEC;
	}
}
