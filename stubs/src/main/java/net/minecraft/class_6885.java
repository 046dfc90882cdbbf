// Stand-in for Minecraft's RegistryEntryList (intermediary class_6885).
package net.minecraft;

import java.util.List;
import java.util.function.Supplier;

public interface class_6885<T> extends Iterable<class_6880<T>> {
    List<class_6880<T>> entries();

    @Override
    default java.util.Iterator<class_6880<T>> iterator() {
        return entries().iterator();
    }

    @SafeVarargs
    static <T> class_6885<T> method_40246(class_6880<T>... entries) {
        List<class_6880<T>> list = List.of(entries);
        return () -> list;
    }

    // A tag's entry list; resolved lazily, since the tag's members may register later.
    final class class_6888<T> implements class_6885<T> {
        private final Supplier<List<class_6880<T>>> entries;

        public class_6888(class_6862<T> tag, Supplier<List<class_6880<T>>> entries) {
            // The tag is not kept, unlike Minecraft's named list.
            this.entries = entries;
        }

        @Override
        public List<class_6880<T>> entries() {
            return entries.get();
        }
    }
}
