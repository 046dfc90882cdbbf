// Stand-in for Minecraft's MoonPhase (intermediary class_12131).
package net.minecraft;

public enum class_12131 {
    FULL_MOON,
    WANING_GIBBOUS,
    THIRD_QUARTER,
    WANING_CRESCENT,
    NEW_MOON,
    WAXING_CRESCENT,
    FIRST_QUARTER,
    WAXING_GIBBOUS;

    public int method_75261() {
        return ordinal();
    }

    // One phase per day of 24000 ticks, cycling through the eight phases.
    public static class_12131 ofTimeOfDay(long timeOfDay) {
        return values()[(int) ((timeOfDay / 24000L % 8L + 8L) % 8L)];
    }
}
