// Stand-in for Minecraft's ReadView (intermediary class_11368): saved data of an entity or block entity.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

// Backed by a JSON object (see class_11372.create / toJson); a missing or malformed value reads as absent.
public interface class_11368 {
    <T> Optional<T> method_71426(String key, Codec<T> codec);

    default Optional<Integer> method_71439(String key) {
        return method_71426(key, Codec.INT);
    }

    default Optional<String> method_71441(String key) {
        return method_71426(key, Codec.STRING);
    }

    default int method_71424(String key, int fallback) {
        return method_71439(key).orElse(fallback);
    }

    default String method_71428(String key, String fallback) {
        return method_71441(key).orElse(fallback);
    }

    default boolean method_71433(String key, boolean fallback) {
        return method_71426(key, Codec.BOOL).orElse(fallback);
    }

    // A list written with class_11372.method_71467; empty when the key is missing.
    <T> Optional<class_11371<T>> method_71435(String key, Codec<T> codec);

    static class_11368 of(JsonObject json) {
        return new class_11368() {
            @Override
            public <T> Optional<T> method_71426(String key, Codec<T> codec) {
                if (!json.has(key)) return Optional.empty();
                try {
                    return Optional.of(codec.decode(json.get(key)));
                } catch (IllegalArgumentException e) {
                    return Optional.empty();
                }
            }

            @Override
            public <T> Optional<class_11371<T>> method_71435(String key, Codec<T> codec) {
                JsonElement element = json.get(key);
                if (element == null || !element.isJsonArray()) return Optional.empty();
                List<T> values = new ArrayList<>();
                for (JsonElement e : element.getAsJsonArray()) {
                    try {
                        values.add(codec.decode(e));
                    } catch (IllegalArgumentException ignored) {
                        // the real view skips elements that fail to decode
                    }
                }
                return Optional.of(() -> values.iterator());
            }
        };
    }

    // A typed list read back from the view.
    interface class_11371<T> extends Iterable<T> {
    }
}
