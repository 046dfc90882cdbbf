// Stand-in for Fabric's networking internals: the one in-process channel from server to client.
package net.fabricmc.fabric.impl.networking;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

import io.netty.buffer.Unpooled;

import net.minecraft.class_5455;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public final class LocalPayloadChannel {
    private static final Map<class_8710.class_9154<?>, class_9139<?, ?>> S2C_CODECS = new HashMap<>();
    private static final Map<class_8710.class_9154<?>, Consumer<class_8710>> CLIENT_RECEIVERS = new HashMap<>();

    private LocalPayloadChannel() {
    }

    public static synchronized void registerS2C(class_8710.class_9154<?> id, class_9139<?, ?> codec) {
        if (S2C_CODECS.putIfAbsent(id, codec) != null) {
            throw new IllegalArgumentException("Packet type " + id + " is already registered!");
        }
    }

    public static synchronized boolean registerClientReceiver(class_8710.class_9154<?> id, Consumer<class_8710> receiver) {
        return CLIENT_RECEIVERS.putIfAbsent(id, receiver) == null;
    }

    // Delivers a server-sent payload to the client receiver of its id, if one is registered. The
    // payload goes through its registered codec on the way, as over the wire.
    public static void sendToClient(class_8710 payload) {
        class_8710.class_9154<?> id = payload.method_56479();
        class_9139<?, ?> codec;
        Consumer<class_8710> receiver;
        synchronized (LocalPayloadChannel.class) {
            codec = S2C_CODECS.get(id);
            receiver = CLIENT_RECEIVERS.get(id);
        }
        if (codec == null) {
            throw new IllegalArgumentException("Payload type " + id + " is not registered for play S2C");
        }
        class_8710 received = roundTrip(codec, payload);
        if (receiver != null) {
            // The receiver runs at once on the sending thread, while Fabric API runs client play
            // handlers on the client's main thread.
            receiver.accept(received);
        }
    }

    @SuppressWarnings("unchecked")
    private static class_8710 roundTrip(class_9139<?, ?> codec, class_8710 payload) {
        class_9139<class_9129, class_8710> wire = (class_9139<class_9129, class_8710>) codec;
        class_9129 buf = new class_9129(Unpooled.buffer(), class_5455.BUILTIN);
        wire.encode(buf, payload);
        return wire.decode(buf);
    }
}
