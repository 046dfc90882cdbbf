// Stand-in for Minecraft's GameRenderer (intermediary class_757).
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public class class_757 {
    private final class_310 client;
    @Nullable private class_1799 floatingItem;
    private int floatingItemTimeLeft;

    public class_757(class_310 client) {
        this.client = client;
    }

    // Starts the totem-style floating item animation (40 ticks); nothing is drawn.
    public void method_3189(class_1799 floatingItem) {
        this.floatingItem = floatingItem;
        this.floatingItemTimeLeft = 40;
    }

    @Nullable
    public class_1799 getFloatingItem() {
        return floatingItem;
    }

    public int getFloatingItemTimeLeft() {
        return floatingItemTimeLeft;
    }
}
