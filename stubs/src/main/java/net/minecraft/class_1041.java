// Stand-in for Minecraft's Window (intermediary class_1041).
package net.minecraft;

public class class_1041 {
    // 854x480 at GUI scale 2.
    private int scaledWidth = 427;
    private int scaledHeight = 240;

    public int method_4486() {
        return scaledWidth;
    }

    public int method_4502() {
        return scaledHeight;
    }

    // Plain setter for runs and tests.
    public void setScaledSize(int width, int height) {
        this.scaledWidth = width;
        this.scaledHeight = height;
    }
}
