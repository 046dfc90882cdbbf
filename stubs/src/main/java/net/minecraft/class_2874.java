// Stand-in for Minecraft's DimensionType (intermediary class_2874).
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

// Only the height range is kept; the rest of a dimension type is about rendering and spawning.
public record class_2874(int minY, int height, boolean hasSkyLight, boolean hasCeiling) {
    // The dimension type of a world, as its data declares it: data/<ns>/dimension/<path>.json names
    // the type, data/<ns>/dimension_type/<path>.json describes it. The vanilla worlds use their
    // built-in types. Types are registered in the dimension type registry on first use.
    public static class_6880<class_2874> entryFor(class_5321<class_1937> worldKey) {
        class_2960 worldId = worldKey.method_29177();
        class_2960 typeId = worldId;
        JsonObject dimension = readJson("data/" + worldId.method_12836() + "/dimension/" + worldId.method_12832() + ".json");
        if (dimension != null && dimension.has("type")) {
            typeId = class_2960.method_60654(dimension.get("type").getAsString());
        }
        class_2370<class_2874> registry = class_5455.dynamic(class_7924.field_41241);
        synchronized (registry) {
            var existing = registry.method_10223(typeId);
            if (existing.isPresent()) return existing.get();
            class_2874 type = load(typeId);
            return registry.add(class_5321.method_29179(class_7924.field_41241, typeId), type);
        }
    }

    private static class_2874 load(class_2960 typeId) {
        JsonObject json = readJson("data/" + typeId.method_12836() + "/dimension_type/" + typeId.method_12832() + ".json");
        if (json != null) {
            return new class_2874(json.get("min_y").getAsInt(), json.get("height").getAsInt(),
                    !json.has("has_skylight") || json.get("has_skylight").getAsBoolean(),
                    json.has("has_ceiling") && json.get("has_ceiling").getAsBoolean());
        }
        return switch (typeId.toString()) {
            case "minecraft:the_nether" -> new class_2874(0, 256, false, true);
            case "minecraft:the_end" -> new class_2874(0, 256, false, false);
            // Any other type without a JSON file gets overworld values; in the game an unknown
            // type fails to load.
            default -> new class_2874(-64, 384, true, false);
        };
    }

    private static JsonObject readJson(String path) {
        try (InputStream in = class_2874.class.getClassLoader().getResourceAsStream(path)) {
            if (in == null) return null;
            JsonElement json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8));
            return json.isJsonObject() ? json.getAsJsonObject() : null;
        } catch (IOException e) {
            return null;
        }
    }
}
