// Stand-in for Minecraft's Properties (intermediary class_2741).
package net.minecraft;

public class class_2741 {
    public static final class_2754<class_2350> field_12525 = class_2754.method_11850("facing", class_2350.class);
}
