// Stand-in for Minecraft's RangedWeaponItem (intermediary class_1811).
package net.minecraft;

import java.util.function.Predicate;

public abstract class class_1811 extends class_1792 {
    /**
     * Only this arrow predicate is kept here. The game's class also declares its projectile and
     * shooting methods.
     */
    public static final Predicate<class_1799> field_18281 = stack -> stack.method_31573(
            class_6862.method_40092(class_7924.field_41197, class_2960.method_60656("arrows")));

    public class_1811(class_1792.class_1793 settings) {
        super(settings);
    }
}
