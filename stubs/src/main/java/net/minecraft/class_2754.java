// Stand-in for Minecraft's EnumProperty (intermediary class_2754).
package net.minecraft;

import java.util.Arrays;
import java.util.List;

public final class class_2754<T extends Enum<T>> extends class_2769<T> {
    private final List<T> values;

    private class_2754(String name, Class<T> type, List<T> values) {
        super(name, type);
        this.values = List.copyOf(values);
    }

    public static <T extends Enum<T>> class_2754<T> method_11850(String name, Class<T> type) {
        return new class_2754<>(name, type, Arrays.asList(type.getEnumConstants()));
    }

    @Override
    public List<T> method_11898() {
        return values;
    }
}
