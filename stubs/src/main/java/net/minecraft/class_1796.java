// Stand-in for Minecraft's ItemCooldownManager (intermediary class_1796).
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

// Cooldowns per cooldown group (the item's registry id). Time does not pass here (the host's
// per-tick update is not offered), so a cooldown once set stays at its full length.
public class class_1796 {
    private final Map<class_2960, Integer> durations = new HashMap<>();

    public boolean method_7904(class_1799 stack) {
        return method_7905(stack, 0.0F) > 0.0F;
    }

    // Fraction of the cooldown still to run, 0 when none.
    public float method_7905(class_1799 stack, float tickProgress) {
        Integer duration = durations.get(method_62837(stack));
        if (duration == null || duration <= 0) return 0.0F;
        return Math.max(0.0F, Math.min(1.0F, (duration - tickProgress) / duration));
    }

    public class_2960 method_62837(class_1799 stack) {
        // A use-cooldown component's group is ignored. The real method prefers that group over the
        // item id.
        return class_7923.field_41178.method_10221(stack.method_7909());
    }

    public void method_62835(class_1799 stack, int duration) {
        method_62836(method_62837(stack), duration);
    }

    public void method_62836(class_2960 group, int duration) {
        durations.put(group, duration);
    }
}
