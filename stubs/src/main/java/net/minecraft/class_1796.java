// Stand-in for Minecraft's ItemCooldownManager (intermediary class_1796).
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

// Cooldowns per cooldown group (the item's registry id), counted in the owner's ticks.
public class class_1796 {
    private record Entry(int startTick, int endTick) {
    }

    private final Map<class_2960, Entry> entries = new HashMap<>();
    private int tick;

    public boolean method_7904(class_1799 stack) {
        return method_7905(stack, 0.0F) > 0.0F;
    }

    // Fraction of the cooldown still to run, 0 when none.
    public float method_7905(class_1799 stack, float tickProgress) {
        Entry entry = entries.get(method_62837(stack));
        if (entry == null) return 0.0F;
        float total = entry.endTick - entry.startTick;
        float left = entry.endTick - (tick + tickProgress);
        return total <= 0 ? 0.0F : Math.max(0.0F, Math.min(1.0F, left / total));
    }

    // One tick passes (the player calls this every tick); expired cooldowns are dropped.
    public void method_7903() {
        tick++;
        entries.values().removeIf(e -> e.endTick <= tick);
    }

    public class_2960 method_62837(class_1799 stack) {
        return class_7923.field_41178.method_10221(stack.method_7909());
    }

    public void method_62835(class_1799 stack, int duration) {
        method_62836(method_62837(stack), duration);
    }

    public void method_62836(class_2960 group, int duration) {
        entries.put(group, new Entry(tick, tick + duration));
    }

}
