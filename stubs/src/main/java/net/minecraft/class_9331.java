// Stand-in for Minecraft's ComponentType (intermediary class_9331).
package net.minecraft;

import com.mojang.serialization.Codec;
import org.jetbrains.annotations.Nullable;

/**
 * Only the packet codec can be read back, while Minecraft's component types also expose the
 * persistent codec given to the builder.
 */
public interface class_9331<T> {
    static <T> class_9332<T> method_57873() {
        return new class_9332<>();
    }

    @Nullable
    class_9139<? super class_9129, T> packetCodec();

    class class_9332<T> {
        private class_9139<? super class_9129, T> packetCodec;

        // The persistent codec is not kept: nothing here saves components.
        public class_9332<T> method_57881(Codec<T> codec) {
            return this;
        }

        public class_9332<T> method_57882(class_9139<? super class_9129, T> packetCodec) {
            this.packetCodec = packetCodec;
            return this;
        }

        public class_9331<T> method_57880() {
            class_9139<? super class_9129, T> p = packetCodec;
            return new class_9331<T>() {
                @Override
                public class_9139<? super class_9129, T> packetCodec() {
                    return p;
                }

                @Override
                public String toString() {
                    class_2960 id = class_7923.field_49658.method_10221(this);
                    return id == null ? "ComponentType[unregistered]" : id.toString();
                }
            };
        }
    }
}
