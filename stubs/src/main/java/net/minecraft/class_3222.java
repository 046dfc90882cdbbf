// Stand-in for Minecraft's ServerPlayerEntity (intermediary class_3222).
package net.minecraft;

import java.nio.charset.StandardCharsets;
import java.util.Set;
import java.util.UUID;

public class class_3222 extends class_1657 {
    // The UUID is the offline-mode UUID of the name.
    public class_3222(class_3218 world, String name) {
        super(world, name);
        this.method_5826(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)));
    }

    public class_3218 method_51469() {
        return (class_3218) this.method_73183();
    }

    public class_3222 method_61275(class_5454 target) {
        this.method_5731(target);
        return this;
    }

    // Velocity is kept when the flags hold the DELTA flags, otherwise it is cleared.
    public boolean method_48105(class_3218 world, double x, double y, double z, Set<class_2709> flags, float yaw, float pitch,
            boolean resetCamera) {
        class_243 velocity = flags.containsAll(class_2709.field_54094) ? this.method_18798() : new class_243(0.0, 0.0, 0.0);
        this.method_5731(new class_5454(world, new class_243(x, y, z), velocity, yaw, pitch, flags, class_5454.field_52245));
        return true;
    }

    // Respawn is the overworld's spawn point.
    public class_5454 method_60590(boolean alive, class_5454.class_9823 postTransition) {
        // Beds and respawn anchors are ignored; the game prefers the player's set spawn point.
        class_3218 overworld = this.method_51469().method_8503().method_30002();
        class_2338 spawn = overworld.method_74854().method_74897();
        return new class_5454(overworld, spawn.method_61082(), new class_243(0.0, 0.0, 0.0), 0.0f, 0.0f, postTransition);
    }
}
