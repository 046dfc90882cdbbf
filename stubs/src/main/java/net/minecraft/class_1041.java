// Stand-in for Minecraft's Window (intermediary class_1041).
package net.minecraft;

public class class_1041 {
    // 854x480 at GUI scale 2.
    private final int scaledWidth = 427;
    private final int scaledHeight = 240;

    /**
     * The size is fixed here, while the real window's scaled size follows resizes and the GUI
     * scale.
     */
    public int method_4486() {
        return scaledWidth;
    }

    public int method_4502() {
        return scaledHeight;
    }
}
