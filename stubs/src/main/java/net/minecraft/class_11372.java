// Stand-in for Minecraft's WriteView (intermediary class_11372): where an entity or block entity saves its data.
package net.minecraft;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;

// Backed by a JSON object; toJson gives it, and class_11368.of reads it back.
public interface class_11372 {
    <T> void method_71468(String key, Codec<T> codec, T value);

    default void method_71465(String key, int value) {
        method_71468(key, Codec.INT, value);
    }

    default void method_71469(String key, String value) {
        method_71468(key, Codec.STRING, value);
    }

    default void method_71472(String key, boolean value) {
        method_71468(key, Codec.BOOL, value);
    }

    <T> class_11373<T> method_71467(String key, Codec<T> codec);

    JsonObject toJson();

    static class_11372 create() {
        JsonObject json = new JsonObject();
        return new class_11372() {
            @Override
            public <T> void method_71468(String key, Codec<T> codec, T value) {
                json.add(key, codec.encode(value));
            }

            @Override
            public <T> class_11373<T> method_71467(String key, Codec<T> codec) {
                JsonArray array = new JsonArray();
                json.add(key, array);
                return value -> array.add(codec.encode(value));
            }

            @Override
            public JsonObject toJson() {
                return json;
            }
        };
    }

    // Appends elements to a list in the view.
    interface class_11373<T> {
        void method_71484(T value);
    }
}
