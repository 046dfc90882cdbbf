// Stand-in for Minecraft's ItemEnchantmentsComponent (intermediary class_9304).
package net.minecraft;

import it.unimi.dsi.fastutil.objects.Object2IntLinkedOpenHashMap;
import it.unimi.dsi.fastutil.objects.Object2IntMap;
import it.unimi.dsi.fastutil.objects.Object2IntMaps;

import java.util.Set;

// Immutable: enchantment entry -> level, in insertion order.
public final class class_9304 {
    public static final class_9304 field_49385 = new class_9304(new Object2IntLinkedOpenHashMap<>());

    private final Object2IntLinkedOpenHashMap<class_6880<class_1887>> enchantments;

    private class_9304(Object2IntLinkedOpenHashMap<class_6880<class_1887>> enchantments) {
        this.enchantments = enchantments;
    }

    // Level of an enchantment, 0 when absent.
    public int method_57536(class_6880<class_1887> enchantment) {
        return enchantments.getInt(enchantment);
    }

    public Set<Object2IntMap.Entry<class_6880<class_1887>>> method_57539() {
        return Object2IntMaps.unmodifiable(enchantments).object2IntEntrySet();
    }

    public int method_57541() {
        return enchantments.size();
    }

    public boolean method_57543() {
        return enchantments.isEmpty();
    }

    // A copy with the enchantment at least at this level (the real builder's add keeps the max).
    public class_9304 withAdded(class_6880<class_1887> enchantment, int level) {
        Object2IntLinkedOpenHashMap<class_6880<class_1887>> copy = new Object2IntLinkedOpenHashMap<>(enchantments);
        if (level > 0) copy.put(enchantment, Math.max(level, copy.getInt(enchantment)));
        return new class_9304(copy);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_9304 other && enchantments.equals(other.enchantments);
    }

    @Override
    public int hashCode() {
        return enchantments.hashCode();
    }

    @Override
    public String toString() {
        return "ItemEnchantments{" + enchantments + "}";
    }
}
