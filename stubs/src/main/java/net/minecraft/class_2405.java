// Stand-in for Minecraft's DataProvider (intermediary class_2405).
package net.minecraft;

import com.google.common.hash.Hashing;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CompletableFuture;

public interface class_2405 {
    // Key order of generated JSON, as the host writes it: "type", then "parent", then the rest by name.
    Comparator<String> field_39213 = Comparator.<String>comparingInt(k -> k.equals("type") ? 0 : k.equals("parent") ? 1 : 2)
            .thenComparing(k -> k);

    // run
    CompletableFuture<?> method_10319(class_7403 writer);

    // writeToPath: pretty JSON, two-space indent, sorted keys.
    static CompletableFuture<?> method_10320(class_7403 writer, JsonElement json, Path path) {
        // This runs on the common fork-join pool, not on the game's worker executor that the real
        // method passes to runAsync.
        return CompletableFuture.runAsync(() -> {
            String text = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create().toJson(sorted(json));
            byte[] data = text.getBytes(StandardCharsets.UTF_8);
            try {
                writer.method_43346(path, data, Hashing.sha1().hashBytes(data));
            } catch (IOException e) {
                throw new UncheckedIOException("Failed to save file to " + path, e);
            }
        });
    }

    private static JsonElement sorted(JsonElement json) {
        if (json.isJsonObject()) {
            JsonObject out = new JsonObject();
            List<String> keys = new ArrayList<>(json.getAsJsonObject().keySet());
            keys.sort(field_39213);
            for (String k : keys) {
                out.add(k, sorted(json.getAsJsonObject().get(k)));
            }
            return out;
        }
        if (json.isJsonArray()) {
            JsonArray out = new JsonArray();
            json.getAsJsonArray().forEach(e -> out.add(sorted(e)));
            return out;
        }
        return json;
    }
}
