// Stand-in for Minecraft's EnvironmentAttribute (intermediary class_12197).
package net.minecraft;

import java.util.function.Function;

// An attribute whose value is worked out from the world (the real ones come from data-driven timelines).
public final class class_12197<T> {
    private final Function<class_1937, T> value;

    public class_12197(Function<class_1937, T> value) {
        this.value = value;
    }

    T valueIn(class_1937 world) {
        return value.apply(world);
    }
}
