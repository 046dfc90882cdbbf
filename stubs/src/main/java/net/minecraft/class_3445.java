// Stand-in for Minecraft's Stat (intermediary class_3445).
package net.minecraft;

// One statistic: a stat type and the value it counts (e.g. "used" and an item).
public final class class_3445<T> {
    private final class_3448<T> type;
    private final T value;

    class_3445(class_3448<T> type, T value) {
        this.type = type;
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_3445<?> s && s.type == type && s.value == value;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(type) * 31 + System.identityHashCode(value);
    }

    @Override
    public String toString() {
        return "Stat[" + type.getName() + ":" + value + "]";
    }
}
