// Stand-in for Minecraft's Codecs (intermediary class_5699); only its IdMapper is needed.
package net.minecraft;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;
import org.jetbrains.annotations.Nullable;

public class class_5699 {
    // IdMapper: a two-way map of ids and values, one value per id.
    public static class class_10388<I, V> {
        private final BiMap<I, V> values = HashBiMap.create();

        // put: a value already mapped under another id is refused (BiMap), as in the host.
        public class_10388<I, V> method_65325(I id, V value) {
            values.put(id, java.util.Objects.requireNonNull(value, "Value for " + id + " is null"));
            return this;
        }

        @Nullable
        public V getValue(I id) {
            return values.get(id);
        }
    }
}
