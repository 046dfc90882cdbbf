// Stand-in for Minecraft's RegistryByteBuf (intermediary class_9129): a buffer that knows the registries.
package net.minecraft;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.DuplicatedByteBuf;

// Reads and writes through to the wrapped buffer, with its own reader and writer index.
public class class_9129 extends DuplicatedByteBuf {
    /**
     * Unlike Minecraft, the registry manager is dropped.
     */
    public class_9129(ByteBuf buf, class_5455 registryManager) {
        super(buf);
    }
}
