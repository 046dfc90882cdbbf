// Stand-in for Minecraft's GameRenderer (intermediary class_757).
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public class class_757 {
    @Nullable private class_1799 floatingItem;

    // Starts the totem-style floating item animation; nothing is drawn.
    public void method_3189(class_1799 floatingItem) {
        this.floatingItem = floatingItem;
    }

    @Nullable
    public class_1799 getFloatingItem() {
        return floatingItem;
    }
}
