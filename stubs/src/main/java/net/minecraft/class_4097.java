// Stand-in for Minecraft's MultiTickTask (intermediary class_4097).
package net.minecraft;

import java.util.Map;

// A brain task. The host's brain starts, ticks and stops it; that driving is not rebuilt here.
public abstract class class_4097<E extends class_1309> implements class_7893<E> {
    public class_4097(Map<class_4140<?>, class_4141> requiredMemoryStates, int minRunTime, int maxRunTime) {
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
