// Stand-in for Minecraft's SimpleRegistry (intermediary class_2370).
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Stream;

public class class_2370<T> implements class_2378<T> {
    private final class_5321<? extends class_2378<T>> key;
    private final List<T> byRawId = new ArrayList<>();
    private final Map<class_2960, class_6880.class_6883<T>> byId = new LinkedHashMap<>();
    private final Map<T, class_6880.class_6883<T>> byValue = new IdentityHashMap<>();

    public class_2370(class_5321<? extends class_2378<T>> key) {
        this.key = key;
    }

    // Adds an entry; registering an id or a value twice fails like the real registry does.
    public synchronized class_6880.class_6883<T> add(class_5321<T> entryKey, T value) {
        // There is no frozen check: the real registry refuses new entries once it is frozen, and
        // this one never freezes.
        if (byId.containsKey(entryKey.method_29177())) {
            throw new IllegalStateException("Adding duplicate key '" + entryKey + "' to registry " + key.method_29177());
        }
        if (byValue.containsKey(value)) {
            throw new IllegalStateException("Adding duplicate value '" + value + "' to registry " + key.method_29177());
        }
        class_6880.class_6883<T> ref = new class_6880.class_6883<>(entryKey, value);
        byRawId.add(value);
        byId.put(entryKey.method_29177(), ref);
        byValue.put(value, ref);
        return ref;
    }

    @Override
    public class_5321<? extends class_2378<T>> method_30517() {
        return key;
    }

    @Override
    public class_2960 method_10221(T value) {
        class_6880.class_6883<T> ref = byValue.get(value);
        return ref == null ? null : ref.method_40237().method_29177();
    }

    @Override
    public T method_63535(class_2960 id) {
        class_6880.class_6883<T> ref = byId.get(id);
        return ref == null ? null : ref.comp_349();
    }

    @Override
    public T method_10200(int rawId) {
        return rawId >= 0 && rawId < byRawId.size() ? byRawId.get(rawId) : null;
    }

    @Override
    public int method_10204() {
        return byRawId.size();
    }

    @Override
    public Optional<class_6880.class_6883<T>> method_10223(class_2960 id) {
        return Optional.ofNullable(byId.get(id));
    }

    // Unregistered values get a direct entry, as the real registry's getEntry does for them.
    @Override
    public class_6880<T> method_47983(T value) {
        class_6880.class_6883<T> ref = byValue.get(value);
        return ref != null ? ref : class_6880.method_40223(value);
    }

    @Override
    public Optional<class_6880.class_6883<T>> method_10240(class_5819 random) {
        if (byRawId.isEmpty()) return Optional.empty();
        return Optional.of(byValue.get(byRawId.get(random.method_43048(byRawId.size()))));
    }

    @Override
    public Stream<T> method_10220() {
        return new ArrayList<>(byRawId).stream();
    }

    @Override
    public Optional<class_6885.class_6888<T>> method_46733(class_6862<T> tag) {
        return Optional.of(new class_6885.class_6888<>(tag, () -> byId.values().stream()
                .filter(ref -> tag.contains(ref.method_40237().method_29177()))
                .<class_6880<T>>map(ref -> ref).toList()));
    }

    @Override
    public Iterator<T> iterator() {
        return Collections.unmodifiableList(byRawId).iterator();
    }

    @Override
    public String toString() {
        return "Registry[" + key.method_29177() + "]";
    }
}
