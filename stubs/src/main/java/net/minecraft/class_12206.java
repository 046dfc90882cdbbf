// Stand-in for Minecraft's EnvironmentAttributes (intermediary class_12206).
package net.minecraft;

public class class_12206 {
    // The moon phase follows the world's time of day.
    public static final class_12197<class_12131> field_64343 = new class_12197<>(world -> class_12131.ofTimeOfDay(world.method_8532()));
}
