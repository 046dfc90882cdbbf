/*
 * Registers CurrentObjectProperty.CODEC under the id chancechoice:current_object so model files
 * can name that numeric property.
 */
package net.garvovo.chancechoice.item.model;

import net.minecraft.class_10482;
import net.minecraft.class_2960;

public class ModNumericProperties {
	public static void registerNumericProperties() {
		class_10482.field_55408.method_65325(class_2960.method_60655("chancechoice", "current_object"), CurrentObjectProperty.CODEC);
	}
}
