// Stand-in for Minecraft's BlockState (intermediary class_2680).
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

// A block plus values for its properties; instances are canonical (see class_2689).
public class class_2680 {
    private final class_2248 block;
    private final Map<class_2769<?>, Comparable<?>> values;

    public class_2680(class_2248 block, Map<class_2769<?>, Comparable<?>> values) {
        this.block = block;
        this.values = values;
    }

    public class_2248 method_26204() {
        return block;
    }

    public boolean method_27852(class_2248 other) {
        return block == other;
    }

    public boolean method_26215() {
        // Only this one block counts as air here; in the real game cave air and void air do as
        // well.
        return block == class_2246.field_10124;
    }

    // Solid means an opaque full cube; block shapes are not stood in for, so it follows the settings.
    public boolean method_26212(class_4538 world, class_2338 pos) {
        return !method_26215() && block.getSettings().isOpaque();
    }

    // Host entry points for using a block with an item and for pick-block.
    public class_1269 method_55780(class_1799 stack, class_1937 world, class_1657 player, class_1268 hand, class_3965 hit) {
        return block.method_55765(stack, this, world, hit.method_17777(), player, hand, hit);
    }

    public class_1799 getPickStack(class_4538 world, class_2338 pos, boolean includeData) {
        return block.method_9574(world, pos, this, includeData);
    }

    public <T extends Comparable<T>> T method_11654(class_2769<T> property) {
        Comparable<?> value = values.get(property);
        if (value == null) throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + block);
        return property.method_11902().cast(value);
    }

    public <T extends Comparable<T>, V extends T> class_2680 method_11657(class_2769<T> property, V value) {
        if (!values.containsKey(property)) throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + block);
        if (!property.method_11898().contains(value)) throw new IllegalArgumentException("Cannot set property " + property + " to " + value);
        Map<class_2769<?>, Comparable<?>> changed = new LinkedHashMap<>(values);
        changed.put(property, value);
        return block.method_9595().canonical(changed);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("Block{" + class_7923.field_41175.method_10221(block) + "}");
        if (!values.isEmpty()) {
            sb.append('[');
            values.forEach((p, v) -> sb.append(p.method_11899()).append('=').append(v).append(','));
            sb.setCharAt(sb.length() - 1, ']');
        }
        return sb.toString();
    }
}
