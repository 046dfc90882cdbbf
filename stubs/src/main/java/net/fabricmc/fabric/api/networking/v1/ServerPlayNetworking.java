// Stand-in for Fabric API's ServerPlayNetworking.
package net.fabricmc.fabric.api.networking.v1;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import net.fabricmc.fabric.impl.networking.LocalPayloadChannel;
import net.minecraft.class_3222;
import net.minecraft.class_8710;

public final class ServerPlayNetworking {
    private static final Map<class_3222, List<class_8710>> SENT = new WeakHashMap<>();

    private ServerPlayNetworking() {
    }

    // The payload reaches this process's client receiver for its id (see ClientPlayNetworking).
    public static void send(class_3222 player, class_8710 payload) {
        synchronized (SENT) {
            SENT.computeIfAbsent(player, p -> new ArrayList<>()).add(payload);
        }
        // Reaches the one local client whatever the player; Fabric uses that player's connection.
        LocalPayloadChannel.sendToClient(payload);
    }

    // The payloads sent to a player so far, oldest first.
    public static List<class_8710> getSentPayloads(class_3222 player) {
        synchronized (SENT) {
            return List.copyOf(SENT.getOrDefault(player, List.of()));
        }
    }
}
