// Stand-in for Minecraft's MultiTickTask (intermediary class_4097).
package net.minecraft;

import java.util.Map;

// A brain task. The host's brain starts it with method_18922 and ticks it with method_18923; the
// brain itself and the run-time limits are not rebuilt here.
public abstract class class_4097<E extends class_1309> implements class_7893<E> {
    public class_4097(Map<class_4140<?>, class_4141> requiredMemoryStates, int minRunTime, int maxRunTime) {
    }

    public final boolean method_18922(class_3218 world, E entity, long time) {
        // Memory requirements are ignored here, whereas Minecraft's task also checks them before
        // starting.
        if (!method_18919(world, entity)) return false;
        method_18920(world, entity, time);
        return true;
    }

    public final void method_18923(class_3218 world, E entity, long time) {
        if (method_18927(world, entity, time)) {
            method_18924(world, entity, time);
        } else {
            method_18926(world, entity, time);
        }
    }

    protected boolean method_18919(class_3218 world, E entity) {
        return true;
    }

    protected void method_18920(class_3218 world, E entity, long time) {
    }

    protected boolean method_18927(class_3218 world, E entity, long time) {
        return false;
    }

    protected void method_18924(class_3218 world, E entity, long time) {
    }

    protected void method_18926(class_3218 world, E entity, long time) {
    }
}
