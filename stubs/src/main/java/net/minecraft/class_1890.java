// Stand-in for Minecraft's EnchantmentHelper (intermediary class_1890).
package net.minecraft;

public class class_1890 {
    // Level of the enchantment on the stack's ENCHANTMENTS component (stored book enchantments
    // don't count), 0 when absent.
    public static int method_8225(class_6880<class_1887> enchantment, class_1799 stack) {
        class_9304 enchantments = stack.method_58694(class_9334.field_49633);
        return enchantments == null ? 0 : enchantments.method_57536(enchantment);
    }

    // Projectile spread after enchantment effects. Enchantment effect components are not
    // modelled, so the base spread is returned unchanged (no vanilla bow enchantment alters it).
    public static float method_60118(class_3218 world, class_1799 stack, class_1297 shooter, float baseSpread) {
        return baseSpread;
    }
}
