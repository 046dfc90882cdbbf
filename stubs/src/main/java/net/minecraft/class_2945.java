// Stand-in for Minecraft's DataTracker (intermediary class_2945).
package net.minecraft;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;

// Holds an entity's tracked values, keyed by the class_2940 objects registered in its builder.
public class class_2945 {
    private static final Map<Class<?>, Integer> CLASS_TO_LAST_ID = new HashMap<>();

    private final Map<class_2940<?>, Object> entries;

    private class_2945(Map<class_2940<?>, Object> entries) {
        this.entries = entries;
    }

    // Ids count up along the class hierarchy, as in the host.
    public static synchronized <T> class_2940<T> method_12791(Class<? extends class_1297> entityClass, class_2941<T> handler) {
        int id;
        if (CLASS_TO_LAST_ID.containsKey(entityClass)) {
            id = CLASS_TO_LAST_ID.get(entityClass) + 1;
        } else {
            id = 0;
            Class<?> clazz = entityClass;
            while (clazz != class_1297.class && clazz != null) {
                clazz = clazz.getSuperclass();
                if (CLASS_TO_LAST_ID.containsKey(clazz)) {
                    id = CLASS_TO_LAST_ID.get(clazz) + 1;
                    break;
                }
            }
        }
        // Ids have no upper bound here; the game throws once an id passes 254.
        CLASS_TO_LAST_ID.put(entityClass, id);
        return handler.method_12719(id);
    }

    @SuppressWarnings("unchecked")
    public <T> T method_12789(class_2940<T> key) {
        if (!entries.containsKey(key)) {
            throw new IllegalArgumentException("Tracked data " + key + " is not registered for this entity");
        }
        return (T) entries.get(key);
    }

    /**
     * Unlike the game, a set neither tells the entity nor marks the entry dirty.
     */
    public <T> void method_12778(class_2940<T> key, T value) {
        if (!entries.containsKey(key)) {
            throw new IllegalArgumentException("Tracked data " + key + " is not registered for this entity");
        }
        entries.put(key, value);
    }

    public static class class_9222 {
        private final class_1297 entity;
        private final Map<class_2940<?>, Object> entries = new IdentityHashMap<>();

        public class_9222(class_1297 entity) {
            this.entity = entity;
        }

        public <T> class_9222 method_56912(class_2940<T> key, T value) {
            if (entries.containsKey(key)) {
                throw new IllegalArgumentException("Duplicate tracked data " + key + " for " + entity.getClass());
            }
            entries.put(key, value);
            return this;
        }

        /**
         * Unlike the game, nothing checks that the ids run from zero without gaps.
         */
        public class_2945 method_56914() {
            return new class_2945(entries);
        }
    }
}
