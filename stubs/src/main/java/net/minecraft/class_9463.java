// Stand-in for Minecraft's ProjectileItem (intermediary class_9463).
package net.minecraft;

public interface class_9463 {
    class_1676 method_58648(class_1937 world, class_2374 pos, class_1799 stack, class_2350 direction);
}
