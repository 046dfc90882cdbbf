// Stand-in for Minecraft's AbstractBlock (intermediary class_4970).
package net.minecraft;

import com.google.gson.JsonObject;
import com.mojang.serialization.MapCodec;

import java.util.function.Function;

public abstract class class_4970 {
    protected final class_2251 field_23155;

    protected class_4970(class_2251 settings) {
        this.field_23155 = settings;
    }

    // Encodes nothing; decoding builds a new block from fresh settings, as the real settings codec does.
    protected static <B extends class_2248> MapCodec<B> method_54094(Function<class_2251, B> factory) {
        return new MapCodec<>() {
            @Override
            public void encode(B value, JsonObject out) {
            }

            @Override
            public B decode(JsonObject in) {
                return factory.apply(class_2251.method_9637());
            }
        };
    }

    // Default use-with-item result: let the default block action (onUse) run.
    protected class_1269 method_55765(class_1799 stack, class_2680 state, class_1937 world, class_2338 pos, class_1657 player,
                                      class_1268 hand, class_3965 hit) {
        return class_1269.field_52423;
    }

    protected class_1799 method_9574(class_4538 world, class_2338 pos, class_2680 state, boolean includeData) {
        return new class_1799(((class_2248) this).method_8389());
    }

    public class_2251 getSettings() {
        return field_23155;
    }

    // Only opacity is kept; the other settings are accepted and not stored, since nothing reads them.
    public static class class_2251 {
        private boolean opaque = true;

        private class_2251() {
        }

        public static class_2251 method_9637() {
            return new class_2251();
        }

        /**
         * The key is dropped here, unlike the real settings, which keep it and fail when a block
         * is built from settings that have none.
         */
        public class_2251 method_63500(class_5321<class_2248> key) {
            return this;
        }

        public class_2251 method_9632(float strength) {
            return method_9629(strength, strength);
        }

        public class_2251 method_9629(float hardness, float resistance) {
            return this;
        }

        public class_2251 method_36557(float resistance) {
            return this;
        }

        public class_2251 method_9626(class_2498 soundGroup) {
            return this;
        }

        public class_2251 method_31710(class_3620 color) {
            return this;
        }

        public class_2251 method_51368(class_2766 instrument) {
            return this;
        }

        // Marks a block that is not an opaque full cube, so it is not solid (see class_2680.method_26212).
        public class_2251 method_22488() {
            this.opaque = false;
            return this;
        }

        public boolean isOpaque() {
            return opaque;
        }
    }
}
