/*
 * Reports, as a boolean model property, whether the stack's PUZZLE_BOX_OPEN_STATUS component says
 * the box is open. ModBooleanProperties registers the CODEC under "puzzle_box_open_status".
 */
package net.garvovo.chancechoice.item.model;

import com.mojang.serialization.MapCodec;

import net.garvovo.chancechoice.component.ModDataComponentTypes;
import net.garvovo.chancechoice.component.PuzzleBoxOpenStatusComponent;
import net.minecraft.class_10460;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_638;
import net.minecraft.class_811;

import org.jetbrains.annotations.Nullable;

public class PuzzleBoxOpenProperty implements class_10460 {
	/**
	 * The property holds no state, so MapCodec.unit hands back this one shared instance on every
	 * decode.
	 */
	public static final MapCodec<PuzzleBoxOpenProperty> CODEC = MapCodec.unit(new PuzzleBoxOpenProperty());

	@Override
	public MapCodec<? extends class_10460> method_65637() {
		return CODEC;
	}

	@Override
	public boolean method_65638(class_1799 stack, @Nullable class_638 world, @Nullable class_1309 user, int seed, class_811 modelTransformationMode) {
		// Only the component's open() flag decides the result; world, user, seed and the class_811
		// mode are ignored.
		return stack.method_58694(ModDataComponentTypes.PUZZLE_BOX_OPEN_STATUS).open();
	}
}
