// Stand-in for Fabric API's ClientPlayNetworking.
package net.fabricmc.fabric.api.client.networking.v1;

import net.fabricmc.fabric.impl.networking.LocalPayloadChannel;
import net.minecraft.class_8710;

public final class ClientPlayNetworking {
    private ClientPlayNetworking() {
    }

    // Returns false when a receiver for this id is already registered.
    @SuppressWarnings("unchecked")
    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> type, PlayPayloadHandler<T> handler) {
        return LocalPayloadChannel.registerClientReceiver(type, payload -> handler.receive((T) payload, CONTEXT));
    }

    /**
     * Every handler gets this empty context; Fabric API's context gives the client, player and
     * response sender.
     */
    private static final Context CONTEXT = new Context() {
    };

    @FunctionalInterface
    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    public interface Context {
    }
}
