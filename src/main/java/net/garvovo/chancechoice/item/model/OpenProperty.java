/*
 * Boolean item-model property that returns the stack's OPEN_BOOLEAN component, letting a model
 * switch between two states; it has no settings, so its codec always yields one shared instance.
 */
package net.garvovo.chancechoice.item.model;

import com.mojang.serialization.MapCodec;

import net.garvovo.chancechoice.component.ModDataComponentTypes;
import net.minecraft.class_10460;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_638;
import net.minecraft.class_811;

import org.jetbrains.annotations.Nullable;

public class OpenProperty implements class_10460 {
	public static final MapCodec<OpenProperty> CODEC = MapCodec.unit(
			new OpenProperty()
	);

	@Override
	public boolean method_65638(
			class_1799 stack,
			@Nullable class_638 world,
			@Nullable class_1309 user,
			int seed,
			class_811 modelTransformationMode
	) {
		// World, user, seed and transform mode are ignored; the Boolean is unboxed, so a null
		// value would throw.
		return (Boolean) stack.method_57824(ModDataComponentTypes.OPEN_BOOLEAN);
	}

	@Override
	public MapCodec<? extends class_10460> method_65637() {
		return CODEC;
	}
}
