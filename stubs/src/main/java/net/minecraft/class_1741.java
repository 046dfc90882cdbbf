// Stand-in for Minecraft's ArmorMaterial (intermediary class_1741).
package net.minecraft;

import java.util.Map;

public record class_1741(int durability, Map<class_8051, Integer> defense, int enchantmentValue,
                         class_6880<class_3414> equipSound, float toughness, float knockbackResistance,
                         class_6862<class_1792> repairIngredient, class_5321<class_10394> assetId) {
    // What Item.Settings.armor applies: durability by piece, repair tag, enchantability, the
    // armour attribute modifiers are not modelled, and the equippable component with the slot.
    class_1792.class_1793 applySettings(class_1792.class_1793 settings, class_8051 type) {
        return settings.method_7895(type.getMaxDamage(durability))
                .method_61647(repairIngredient)
                .method_61649(enchantmentValue)
                .method_57349(class_9334.field_54196, new class_10192(type.method_48399(), equipSound, java.util.Optional.of(assetId)));
    }
}
