/*
 * Numeric item-model property that reports the stack's CURRENT_DRAW component as a float, so a
 * model can change with the drawn value; it holds no settings, so a unit codec serves it.
 */
package net.garvovo.chancechoice.item.model;

import com.mojang.serialization.MapCodec;

import net.garvovo.chancechoice.component.ModDataComponentTypes;
import net.minecraft.class_11566;
import net.minecraft.class_1799;
import net.minecraft.class_1800;
import net.minecraft.class_638;

import org.jetbrains.annotations.Nullable;

public class CurrentDrawProperty implements class_1800 {
	public static final MapCodec<CurrentDrawProperty> CODEC = MapCodec.unit(
			new CurrentDrawProperty()
	);

	@Override
	public float method_65644(
			class_1799 stack,
			@Nullable class_638 world,
			@Nullable class_11566 holder,
			int seed) {
		// Casts to Integer, unboxes and widens to float, ignoring world, holder and seed; a null
		// component value would throw on unboxing.
		return ((Integer) stack.method_57824(ModDataComponentTypes.CURRENT_DRAW)).intValue();
	}

	@Override
	public MapCodec<CurrentDrawProperty> method_65643() {
		return CODEC;
	}
}
