// Stand-in for Minecraft's ItemScatterer (intermediary class_1264).
package net.minecraft;

public final class class_1264 {
    private class_1264() {
    }

    // Spawns the stack as item entities near the block corner, in pieces of 10 to 30 like the real one.
    public static void method_5449(class_1937 world, double x, double y, double z, class_1799 stack) {
        while (!stack.method_7960()) {
            // Every piece lands at the same spot with no velocity, unlike the real scatterer's
            // random offsets and motion.
            class_1542 entity = new class_1542(world, x + 0.5, y + 0.5, z + 0.5,
                    stack.method_7971(world.field_9229.method_43048(21) + 10));
            world.method_8649(entity);
        }
    }
}
