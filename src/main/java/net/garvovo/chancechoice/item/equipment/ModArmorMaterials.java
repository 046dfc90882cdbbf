/*
 * Defines one class_1741 constant, SUMMONED, from fixed numbers, a per-slot defense map, the
 * ModTags.Items.ROLLS_LUCK tag and the SUMMONED key from ModEquipmentAssetKeys. createDefenseMap
 * turns five per-slot values into the map that the constructor takes.
 */
package net.garvovo.chancechoice.item.equipment;

import com.google.common.collect.Maps;

import java.util.Map;

import net.garvovo.chancechoice.util.ModTags;
import net.minecraft.class_1741;
import net.minecraft.class_3417;
import net.minecraft.class_6880;
import net.minecraft.class_8051;

public interface ModArmorMaterials {
	class_1741 SUMMONED = new class_1741(
			37,
			createDefenseMap(3, 6, 8, 3, 11),
			32,
			class_6880.method_40223(class_3417.field_26980),
			3.0F,
			0.1F,
			ModTags.Items.ROLLS_LUCK,
			ModEquipmentAssetKeys.SUMMONED
	);

	/**
	 * Map.of throws on duplicate keys, so the five class_8051 constants must stay distinct.
	 * Maps.newEnumMap then copies them into a map keyed by that enum. For SUMMONED, the call (3,
	 * 6, 8, 3, 11) maps field_41937 to 3 and field_48838 to 11.
	 */
	private static Map<class_8051, Integer> createDefenseMap(int boots, int leggings, int chestplate, int helmet, int body) {
		return Maps.newEnumMap(
				Map.of(
						class_8051.field_41937, boots,
						class_8051.field_41936, leggings,
						class_8051.field_41935, chestplate,
						class_8051.field_41934, helmet,
						class_8051.field_48838, body
				)
		);
	}
}
