// Stand-in for Minecraft's ClientPlayerEntity (intermediary class_746); keeps messages like any player.
package net.minecraft;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class class_746 extends class_1657 {
    // Plain constructor for runs and tests; the UUID is the offline-mode UUID of the name.
    public class_746(class_638 world, String name) {
        super(world, name);
        this.method_5826(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)));
    }
}
