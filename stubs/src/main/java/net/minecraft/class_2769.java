// Stand-in for Minecraft's Property (intermediary class_2769).
package net.minecraft;

import java.util.List;

// A named block-state property with a fixed, ordered list of values.
public abstract class class_2769<T extends Comparable<T>> {
    private final String name;
    private final Class<T> type;

    protected class_2769(String name, Class<T> type) {
        this.name = name;
        this.type = type;
    }

    public String method_11899() {
        return name;
    }

    public Class<T> method_11902() {
        return type;
    }

    public abstract List<T> method_11898();

    /**
     * Equality is by identity here; the game's Property compares name and type.
     */
    @Override
    public String toString() {
        return "Property[" + name + "]";
    }
}
