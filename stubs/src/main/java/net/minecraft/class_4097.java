// Stand-in for Minecraft's MultiTickTask (intermediary class_4097).
package net.minecraft;

import java.util.Map;

// A brain task that runs for a random number of ticks between its bounds once it starts.
// The host's brain drives it through tryStarting (method_18922), tick (method_18923) and stop
// (method_18925); a test or run makes those calls.
public abstract class class_4097<E extends class_1309> implements class_7893<E> {
    private final Map<class_4140<?>, class_4141> requiredMemoryStates;
    private final int minRunTime;
    private final int maxRunTime;
    private boolean running;
    private long endTime;

    public class_4097(Map<class_4140<?>, class_4141> requiredMemoryStates, int minRunTime, int maxRunTime) {
        this.requiredMemoryStates = requiredMemoryStates;
        this.minRunTime = minRunTime;
        this.maxRunTime = maxRunTime;
    }

    public boolean isRunning() {
        return running;
    }

    @Override
    public final boolean method_18922(class_3218 world, E entity, long time) {
        if (!running && hasRequiredMemoryState(entity) && this.method_18919(world, entity)) {
            running = true;
            int span = minRunTime + world.method_8409().method_43048(maxRunTime + 1 - minRunTime);
            endTime = time + span;
            this.method_18920(world, entity, time);
            return true;
        }
        return false;
    }

    @Override
    public final void method_18923(class_3218 world, E entity, long time) {
        if (time <= endTime && this.method_18927(world, entity, time)) {
            this.method_18924(world, entity, time);
        } else {
            this.method_18925(world, entity, time);
        }
    }

    @Override
    public final void method_18925(class_3218 world, E entity, long time) {
        running = false;
        this.method_18926(world, entity, time);
    }

    private boolean hasRequiredMemoryState(E entity) {
        for (Map.Entry<class_4140<?>, class_4141> entry : requiredMemoryStates.entrySet()) {
            boolean present = entity.method_18868().method_18896(entry.getKey());
            if (entry.getValue() == class_4141.field_18456 && !present) {
                return false;
            }
            if (entry.getValue() == class_4141.field_18457 && present) {
                return false;
            }
        }
        return true;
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
