// Stand-in for Minecraft's DispenserBlock (intermediary class_2315).
package net.minecraft;

import com.mojang.serialization.MapCodec;

import java.util.IdentityHashMap;
import java.util.Map;

public class class_2315 extends class_2237 {
    public static final class_2754<class_2350> field_10918 = class_2318.field_10927;
    private static final MapCodec<class_2315> CODEC = method_54094(class_2315::new);
    private static final Map<class_1792, class_2357> BEHAVIORS = new IdentityHashMap<>();

    public class_2315(class_4970.class_2251 settings) {
        super(settings);
    }

    // The facing that behaviours read from the pointer's state.
    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(field_10918);
    }

    @Override
    protected MapCodec<? extends class_2315> method_53969() {
        return CODEC;
    }

    public static void method_10009(class_1935 provider, class_2357 behavior) {
        BEHAVIORS.put(provider.method_8389(), behavior);
    }

    // The behaviour registered for the item, or null when there is none.
    public static class_2357 getBehavior(class_1792 item) {
        // Null when nothing is registered; Minecraft's falls back to a behaviour that drops the
        // item.
        return BEHAVIORS.get(item);
    }

    // Where a dispensed item or projectile starts: 0.7 blocks from the centre towards the facing.
    public static class_2374 method_58682(class_2342 pointer) {
        class_2350 direction = pointer.comp_1969().method_11654(field_10918);
        class_2338 pos = pointer.comp_1968();
        return new class_243(pos.method_10263() + 0.5 + 0.7 * direction.method_10148(),
                pos.method_10264() + 0.5 + 0.7 * direction.method_10164(),
                pos.method_10260() + 0.5 + 0.7 * direction.method_10165());
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        // Null in this stub; Minecraft's dispenser creates its block entity.
        return null;
    }
}
