// Stand-in for Minecraft's HeightLimitView (intermediary class_5539).
package net.minecraft;

public interface class_5539 {
    int method_31605();

    int method_31607();

    default int method_31600() {
        return method_31607() + method_31605() - 1;
    }

    default int method_31602(int y) {
        return (y >> 4) - (method_31607() >> 4);
    }
}
