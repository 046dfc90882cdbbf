// Stand-in for Minecraft's Brain (intermediary class_4095).
package net.minecraft;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

// An entity's memories and current activities. Memories do not expire; no tasks are run.
public class class_4095<E extends class_1309> {
    private final Map<class_4140<?>, Object> memories = new HashMap<>();
    private final Set<class_4168> activities = new HashSet<>();

    public boolean method_18896(class_4140<?> type) {
        return memories.containsKey(type);
    }

    /**
     * This stub stores any memory type, while Minecraft's brain keeps only the types it was built
     * with and ignores the rest.
     */
    public <U> void method_18878(class_4140<U> type, U value) {
        if (value == null) {
            memories.remove(type);
        } else {
            memories.put(type, value);
        }
    }

    @SuppressWarnings("unchecked")
    public <U> U getMemory(class_4140<U> type) {
        return (U) memories.get(type);
    }

    public <U> void method_18875(class_4140<U> type) {
        memories.remove(type);
    }

    public boolean method_18906(class_4168 activity) {
        return activities.contains(activity);
    }

    public void method_24526(class_4168 activity) {
        activities.clear();
        activities.add(activity);
    }
}
