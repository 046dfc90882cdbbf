// Stand-in for Minecraft's StatType (intermediary class_3448).
package net.minecraft;

/**
 * Each method_14956 call builds a new stat, where Minecraft's StatType keeps one per value, though
 * class_3445 equality still matches them.
 */
public final class class_3448<T> {
    private final String name;

    class_3448(String name) {
        this.name = name;
    }

    public class_3445<T> method_14956(T value) {
        return new class_3445<>(this, value);
    }

    public String getName() {
        return name;
    }
}
