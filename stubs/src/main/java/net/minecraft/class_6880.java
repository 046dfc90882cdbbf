// Stand-in for Minecraft's RegistryEntry (intermediary class_6880).
package net.minecraft;

import java.util.Optional;

public interface class_6880<T> {
    T comp_349();

    // Empty for a direct (unregistered) entry.
    Optional<class_5321<T>> method_40230();

    /**
     * Membership is looked up by the key's id in the tag files, not in tags bound to the entry as
     * in Minecraft; a direct entry is never in a tag, as there.
     */
    default boolean method_40220(class_6862<T> tag) {
        return method_40230().map(k -> tag.contains(k.method_29177())).orElse(false);
    }

    default boolean method_40225(class_5321<T> key) {
        return method_40230().map(k -> k == key).orElse(false);
    }

    static <T> class_6880<T> method_40223(T value) {
        return new class_6881<>(value);
    }

    record class_6881<T>(T comp_349) implements class_6880<T> {
        @Override
        public Optional<class_5321<T>> method_40230() {
            return Optional.empty();
        }
    }

    // A registered entry: knows its registry and key.
    final class class_6883<T> implements class_6880<T> {
        private final class_5321<T> key;
        private final T value;

        class_6883(class_5321<T> key, T value) {
            this.key = key;
            this.value = value;
        }

        @Override
        public T comp_349() {
            return value;
        }

        @Override
        public Optional<class_5321<T>> method_40230() {
            return Optional.of(key);
        }

        public class_5321<T> method_40237() {
            return key;
        }

        @Override
        public String toString() {
            return "Reference{" + key + "=" + value + "}";
        }
    }
}
