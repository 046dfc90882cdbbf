// Stand-in for Minecraft's DynamicRegistryManager (intermediary class_5455).
package net.minecraft;

import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Supplier;

public interface class_5455 extends class_7225.class_7874 {
    <E> Optional<class_2378<E>> method_46759(class_5321<? extends class_2378<? extends E>> key);

    default <E> class_2378<E> method_30530(class_5321<? extends class_2378<? extends E>> key) {
        return this.<E>method_46759(key).orElseThrow(() -> new IllegalStateException("Missing registry: " + key));
    }

    // The one registry manager of the process: the static registries of class_7923, plus the
    // data-driven ones, each created on first request; the enchantments, wolf variants and wolf
    // sound variants start with the vanilla entries, the others empty.
    class_5455 BUILTIN = new class_5455() {
        private final Map<class_2960, class_2370<?>> dynamic = new ConcurrentHashMap<>();

        @Override
        @SuppressWarnings("unchecked")
        public <E> Optional<class_2378<E>> method_46759(class_5321<? extends class_2378<? extends E>> key) {
            class_2378<?> registry = class_7923.field_41167.method_63535(key.method_29177());
            if (registry == null) {
                // Any key that class_7923 does not know gets a new registry here, so the Optional
                // is never empty. The real manager returns empty for a registry it lacks.
                registry = dynamic.computeIfAbsent(key.method_29177(), id -> {
                    class_2370 created = new class_2370<>((class_5321) key);
                    // The vanilla enchantments (items helper).
                    if (id.equals(class_7924.field_41265.method_29177())) class_1893.bootstrap(created);
                    // The vanilla wolf coats and sound sets.
                    if (id.equals(class_7924.field_49772.method_29177())) addVanilla(created, class_9346::new,
                            "pale", "spotted", "snowy", "black", "ashen", "rusty", "woods", "chestnut", "striped");
                    if (id.equals(class_7924.field_57110.method_29177())) addVanilla(created, class_10823::new,
                            "classic", "puglin", "sad", "angry", "grumpy", "big", "cute");
                    return created;
                });
            }
            return Optional.of((class_2378<E>) registry);
        }
    };

    // Adds a new plain entry under minecraft:<id> for each id.
    private static <T> void addVanilla(class_2370<T> registry, Supplier<T> entry, String... ids) {
        for (String id : ids) {
            registry.add(class_5321.method_29179(registry.method_30517(), class_2960.method_60656(id)), entry.get());
        }
    }

    // The (possibly new) registry for a key, so owners of data-driven entries can register them.
    @SuppressWarnings("unchecked")
    static <T> class_2370<T> dynamic(class_5321<? extends class_2378<T>> key) {
        return (class_2370<T>) BUILTIN.<T>method_30530(key);
    }
}
