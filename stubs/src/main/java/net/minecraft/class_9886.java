// Stand-in for Minecraft's ToolMaterial (intermediary class_9886).
package net.minecraft;

import java.util.List;

public record class_9886(class_6862<class_2248> incorrectBlocksForDrops, int durability, float speed,
                         float attackDamageBonus, int enchantmentValue, class_6862<class_1792> repairItems) {
    private class_1792.class_1793 applyBaseSettings(class_1792.class_1793 settings) {
        return settings.method_7895(durability).method_61647(repairItems).method_61649(enchantmentValue);
    }

    // Item.Settings.tool: drop and speed rules, attack modifiers, weapon component.
    class_1792.class_1793 applyToolSettings(class_1792.class_1793 settings, class_6862<class_2248> effectiveBlocks,
                                            float attackDamage, float attackSpeed, float disableBlockingForSeconds) {
        class_7871<class_2248> blocks = class_7923.method_62715(class_7923.field_41175);
        return applyBaseSettings(settings)
                .method_57349(class_9334.field_50077, new class_9424(List.of(
                        class_9424.class_9425.method_58427(blocks.method_46735(incorrectBlocksForDrops)),
                        class_9424.class_9425.method_58431(blocks.method_46735(effectiveBlocks), speed)), 1.0F, 1, true))
                .method_57348(attackModifiers(attackDamage, attackSpeed))
                .method_57349(class_9334.field_55878, new class_10590(2, disableBlockingForSeconds));
    }

    // Item.Settings.sword: the cobweb and sword-tag rules, attack modifiers, weapon component.
    class_1792.class_1793 applySwordSettings(class_1792.class_1793 settings, float attackDamage, float attackSpeed) {
        class_7871<class_2248> blocks = class_7923.method_62715(class_7923.field_41175);
        return applyBaseSettings(settings)
                .method_57349(class_9334.field_50077, new class_9424(List.of(
                        class_9424.class_9425.method_58431(class_6885.method_40246(class_7923.field_41175.method_47983(class_2246.field_10343)), 15.0F),
                        class_9424.class_9425.method_58434(blocks.method_46735(class_3481.field_55617), Float.MAX_VALUE),
                        class_9424.class_9425.method_58434(blocks.method_46735(class_3481.field_44469), 1.5F)), 1.0F, 2, false))
                .method_57348(attackModifiers(attackDamage, attackSpeed))
                .method_57349(class_9334.field_55878, new class_10590(1));
    }

    private class_9285 attackModifiers(float attackDamage, float attackSpeed) {
        return class_9285.method_57480()
                .method_57487(class_5134.field_23721, new class_1322(class_1792.field_8006, attackDamage + attackDamageBonus, class_1322.class_1323.field_6328), class_9274.field_49217)
                .method_57487(class_5134.field_23723, new class_1322(class_1792.field_8001, attackSpeed, class_1322.class_1323.field_6328), class_9274.field_49217)
                .method_57486();
    }
}
