// Stand-in for Minecraft's TeleportTarget (intermediary class_5454).
package net.minecraft;

import java.util.Set;

// Where a teleport goes: world, position, velocity, rotation, and what runs after the move.
public record class_5454(class_3218 comp_2820, class_243 comp_2821, class_243 comp_2822, float comp_2823, float comp_2824,
        Set<class_2709> relatives, boolean comp_2825, class_9823 comp_2864) {
    public static final class_9823 field_52245 = entity -> {
    };
    // Packets and chunk tickets do not exist here, so these transitions do nothing.
    public static final class_9823 field_52246 = entity -> {
    };
    public static final class_9823 field_52247 = entity -> {
    };

    public class_5454(class_3218 world, class_243 pos, class_243 velocity, float yaw, float pitch, class_9823 postTransition) {
        this(world, pos, velocity, yaw, pitch, Set.of(), false, postTransition);
    }

    public class_5454(class_3218 world, class_243 pos, class_243 velocity, float yaw, float pitch, Set<class_2709> relatives,
            class_9823 postTransition) {
        this(world, pos, velocity, yaw, pitch, relatives, false, postTransition);
    }

    @FunctionalInterface
    public interface class_9823 {
        void onTransition(class_1297 entity);

        default class_9823 then(class_9823 next) {
            return entity -> {
                this.onTransition(entity);
                next.onTransition(entity);
            };
        }
    }
}
