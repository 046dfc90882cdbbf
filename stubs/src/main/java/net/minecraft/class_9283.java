// Stand-in for Minecraft's FireworkExplosionComponent (intermediary class_9283).
package net.minecraft;

import it.unimi.dsi.fastutil.ints.IntList;

public record class_9283(class_1782 shape, IntList colors, IntList fadeColors, boolean hasTrail, boolean hasTwinkle) {
    public enum class_1782 {
        field_7976, // SMALL_BALL
        field_7977, // LARGE_BALL
        field_7973, // STAR
        field_7974, // CREEPER
        field_7970  // BURST
    }
}
