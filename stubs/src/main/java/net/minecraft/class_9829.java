// Stand-in for Minecraft's EndPlatformFeature (intermediary class_9829).
package net.minecraft;

public final class class_9829 {
    private class_9829() {
    }

    // The 5x5 obsidian platform below pos with three layers of air above it.
    public static void method_61118(class_5425 world, class_2338 pos, boolean breakBlocks) {
        class_3218 serverWorld = world.method_8410();
        for (int dx = -2; dx <= 2; dx++) {
            for (int dz = -2; dz <= 2; dz++) {
                for (int dy = -1; dy < 3; dy++) {
                    class_2338 at = new class_2338(pos.method_10263() + dx, pos.method_10264() + dy, pos.method_10260() + dz);
                    class_2680 state = dy == -1 ? class_2246.field_10540.method_9564() : class_2246.field_10124.method_9564();
                    if (serverWorld.method_8320(at) != state) {
                        if (breakBlocks) serverWorld.method_8651(at, true, null);
                        serverWorld.method_8652(at, state, 3);
                    }
                }
            }
        }
    }
}
