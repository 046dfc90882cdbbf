// Stand-in for Minecraft's Direction (intermediary class_2350).
package net.minecraft;

public enum class_2350 {
    field_11033(0, -1, 0, -1),  // DOWN
    field_11036(0, 1, 0, -1),   // UP
    field_11043(0, 0, -1, 2),   // NORTH
    field_11035(0, 0, 1, 0),    // SOUTH
    field_11039(-1, 0, 0, 1),   // WEST
    field_11034(1, 0, 0, 3);    // EAST

    private final int offsetX;
    private final int offsetY;
    private final int offsetZ;
    private final int horizontalQuarter;

    class_2350(int offsetX, int offsetY, int offsetZ, int horizontalQuarter) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.offsetZ = offsetZ;
        this.horizontalQuarter = horizontalQuarter;
    }

    public int method_10148() {
        return offsetX;
    }

    public int method_10164() {
        return offsetY;
    }

    public int method_10165() {
        return offsetZ;
    }

    public class_2382 method_62675() {
        return new class_2382(offsetX, offsetY, offsetZ);
    }

    // Yaw of a horizontal direction: south 0, west 90, north 180, east 270 (vertical: 0).
    public float method_10144() {
        // Vertical directions give 0 here, whereas the real method masks their horizontal index of
        // -1 to 3 and so gives 270.
        return horizontalQuarter < 0 ? 0.0F : horizontalQuarter * 90.0F;
    }
}
