// Stand-in for Minecraft's StatusEffectInstance (intermediary class_1293).
package net.minecraft;

import java.util.Objects;

public class class_1293 {
    private final class_6880<class_1291> type;
    private final int duration;
    private final int amplifier;

    public class_1293(class_6880<class_1291> type, int duration) {
        this(type, duration, 0);
    }

    public class_1293(class_6880<class_1291> type, int duration, int amplifier) {
        this.type = type;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    public class_6880<class_1291> method_5579() {
        return type;
    }

    public int method_5584() {
        return duration;
    }

    public int method_5578() {
        return amplifier;
    }

    /**
     * Equality covers only type, duration and amplifier; the game also compares the ambient,
     * particle and icon flags, which this stub has no fields for.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof class_1293 that && duration == that.duration && amplifier == that.amplifier
                && type.comp_349() == that.type.comp_349();
    }

    @Override
    public int hashCode() {
        return Objects.hash(type.comp_349(), duration, amplifier);
    }

    @Override
    public String toString() {
        return type.comp_349() + (amplifier > 0 ? " x " + (amplifier + 1) : "") + ", Duration: " + duration;
    }
}
