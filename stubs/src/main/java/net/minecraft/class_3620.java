// Stand-in for Minecraft's MapColor (intermediary class_3620).
package net.minecraft;

// Only the colours the mod names; map colours are never drawn here.
public class class_3620 {
    public static final class_3620 field_15983 = new class_3620();
    public static final class_3620 field_16023 = new class_3620();
    public static final class_3620 field_25702 = new class_3620();

    private class_3620() {
    }
}
