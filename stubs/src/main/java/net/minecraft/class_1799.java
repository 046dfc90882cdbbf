// Stand-in for Minecraft's ItemStack (intermediary class_1799).
package net.minecraft;

import org.jetbrains.annotations.Nullable;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

// Item, count and components: the item's defaults plus this stack's changes (a set value, or
// a removal).
public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799();
    // Count (0 for empty), item id, then the changed components whose type can be sent.
    public static final class_9139<class_9129, class_1799> field_48349 = class_9139.method_56437(class_1799::write, class_1799::read);

    @Nullable
    private final class_1792 item;
    private int count;
    private final Map<class_9331<?>, Optional<?>> changes = new LinkedHashMap<>();

    private class_1799() {
        this.item = null;
        this.count = 0;
    }

    public class_1799(class_1935 item) {
        this(item, 1);
    }

    public class_1799(class_1935 item, int count) {
        this.item = item.method_8389();
        this.count = count;
    }

    public class_1792 method_7909() {
        return method_7960() ? class_1802.field_8162 : item;
    }

    public boolean method_7960() {
        return this == field_8037 || item == null || item == class_1802.field_8162 || count <= 0;
    }

    public int method_7947() {
        return method_7960() ? 0 : count;
    }

    public void method_7939(int count) {
        this.count = count;
    }

    public void method_7933(int amount) {
        method_7939(count + amount);
    }

    public void method_7934(int amount) {
        method_7933(-amount);
    }

    public class_1799 method_7972() {
        return method_46651(count);
    }

    public class_1799 method_46651(int count) {
        if (method_7960()) return field_8037;
        class_1799 copy = new class_1799(item, count);
        copy.changes.putAll(changes);
        return copy;
    }

    // Takes up to amount off this stack and returns it as a new stack.
    public class_1799 method_7971(int amount) {
        int taken = Math.min(amount, method_7947());
        class_1799 split = method_46651(taken);
        method_7934(taken);
        return split;
    }

    public boolean method_31574(class_1792 item) {
        return method_7909() == item;
    }

    public boolean method_31573(class_6862<class_1792> tag) {
        return class_7923.field_41178.method_47983(method_7909()).method_40220(tag);
    }

    public int method_7914() {
        return method_58695(class_9334.field_50071, 1);
    }

    // ---- components ----

    @Nullable
    @SuppressWarnings("unchecked")
    public <T> T method_58694(class_9331<? extends T> type) {
        if (method_7960()) return null;
        Optional<?> change = changes.get(type);
        if (change != null) return (T) change.orElse(null);
        return (T) item.defaultComponents().get(type);
    }

    public <T> T method_58695(class_9331<? extends T> type, T fallback) {
        T value = method_58694(type);
        return value != null ? value : fallback;
    }

    public boolean method_57826(class_9331<?> type) {
        return method_58694(type) != null;
    }

    // Sets a component (null removes it); returns the previous value.
    @Nullable
    public <T> T method_57379(class_9331<T> type, @Nullable T value) {
        T old = method_58694(type);
        if (method_7960()) return old;
        if (value == null) return method_57381(type);
        if (Objects.equals(value, item.defaultComponents().get(type))) changes.remove(type);
        else changes.put(type, Optional.of(value));
        return old;
    }

    @Nullable
    public <T> T method_57381(class_9331<? extends T> type) {
        T old = method_58694(type);
        if (method_7960()) return old;
        if (item.defaultComponents().containsKey(type)) changes.put(type, Optional.empty());
        else changes.remove(type);
        return old;
    }

    // The effective components (defaults with changes applied), in a fresh map.
    public Map<class_9331<?>, Object> components() {
        Map<class_9331<?>, Object> all = new LinkedHashMap<>();
        if (method_7960()) return all;
        all.putAll(item.defaultComponents());
        changes.forEach((type, value) -> {
            if (value.isPresent()) all.put(type, value.get());
            else all.remove(type);
        });
        return all;
    }

    public static boolean method_31577(class_1799 a, class_1799 b) {
        if (!a.method_31574(b.method_7909())) return false;
        if (a.method_7960() && b.method_7960()) return true;
        return a.components().equals(b.components());
    }

    // ---- enchantments ----

    public class_9304 method_58657() {
        return method_58695(class_9334.field_49633, class_9304.field_49385);
    }

    public boolean method_7942() {
        return !method_58657().method_57543();
    }

    // Adds to the stored enchantments of a book-like stack, otherwise to the enchantments.
    public void method_7978(class_6880<class_1887> enchantment, int level) {
        class_9331<class_9304> type = method_57826(class_9334.field_49643) ? class_9334.field_49643 : class_9334.field_49633;
        method_57379(type, method_58695(type, class_9304.field_49385).withAdded(enchantment, level));
    }

    // ---- damage ----

    public boolean method_7963() {
        return method_57826(class_9334.field_50072) && !method_57826(class_9334.field_49630) && method_57826(class_9334.field_49629);
    }

    public int method_7919() {
        return Math.max(0, Math.min(method_58695(class_9334.field_49629, 0), method_7936()));
    }

    public int method_7936() {
        return method_58695(class_9334.field_50072, 0);
    }

    public boolean method_7986() {
        return method_7963() && method_7919() > 0;
    }

    // ---- network ----

    private static void write(class_9129 buf, class_1799 stack) {
        class_9135.field_49675.encode(buf, stack.method_7947());
        if (stack.method_7960()) return;
        // In this stub the item and each component type are written as length-prefixed string ids.
        // Minecraft's codec sends registry entries by numeric raw id, so these bytes do not follow
        // its wire format.
        writeString(buf, class_7923.field_41178.method_10221(stack.item).toString());
        List<Map.Entry<class_9331<?>, Optional<?>>> sent = stack.changes.entrySet().stream()
                .filter(e -> e.getKey().packetCodec() != null).toList();
        class_9135.field_49675.encode(buf, sent.size());
        for (Map.Entry<class_9331<?>, Optional<?>> e : sent) {
            writeString(buf, class_7923.field_49658.method_10221(e.getKey()).toString());
            buf.writeBoolean(e.getValue().isPresent());
            if (e.getValue().isPresent()) writeValue(buf, e.getKey(), e.getValue().get());
        }
    }

    private static class_1799 read(class_9129 buf) {
        int count = class_9135.field_49675.decode(buf);
        if (count <= 0) return field_8037;
        // A non-positive count ends the stack here, as the empty stack. Otherwise the item and,
        // further down, each component type are resolved from the string ids that write produced,
        // not from raw ids as in Minecraft.
        class_1792 item = class_7923.field_41178.method_63535(class_2960.method_60654(readString(buf)));
        class_1799 stack = new class_1799(item, count);
        int changed = class_9135.field_49675.decode(buf);
        for (int i = 0; i < changed; i++) {
            class_9331<?> type = class_7923.field_49658.method_63535(class_2960.method_60654(readString(buf)));
            stack.changes.put(type, buf.readBoolean() ? Optional.of(type.packetCodec().decode(buf)) : Optional.empty());
        }
        return stack;
    }

    @SuppressWarnings("unchecked")
    private static <T> void writeValue(class_9129 buf, class_9331<T> type, Object value) {
        type.packetCodec().encode(buf, (T) value);
    }

    private static void writeString(class_9129 buf, String s) {
        byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
        class_9135.field_49675.encode(buf, bytes.length);
        buf.writeBytes(bytes);
    }

    private static String readString(class_9129 buf) {
        byte[] bytes = new byte[class_9135.field_49675.decode(buf)];
        buf.readBytes(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    @Override
    public String toString() {
        return method_7947() + " " + method_7909();
    }
}
