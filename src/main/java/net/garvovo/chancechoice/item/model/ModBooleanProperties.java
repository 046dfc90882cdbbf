/*
 * Registers PuzzleBoxOpenProperty.CODEC under the id chancechoice:puzzle_box_open_status so model
 * files can name that boolean property.
 */
package net.garvovo.chancechoice.item.model;

import net.minecraft.class_10459;
import net.minecraft.class_2960;

public class ModBooleanProperties {
	public static void registerBooleanProperties() {
		class_10459.field_55372.method_65325(class_2960.method_60655("chancechoice", "puzzle_box_open_status"), PuzzleBoxOpenProperty.CODEC);
	}
}
