// Stand-in for Minecraft's Model (intermediary class_4942), a model template: parent and texture slots.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.BiConsumer;

public class class_4942 {
    private final Optional<class_2960> parent;
    private final List<String> requiredTextures;

    // Texture slots are named by their key ("layer0"); the host's TextureKey is not rebuilt.
    public class_4942(Optional<class_2960> parent, String... requiredTextures) {
        this.parent = parent;
        this.requiredTextures = List.of(requiredTextures);
    }

    // upload: hands the model JSON for id to the collector and returns id.
    public class_2960 upload(class_2960 id, Map<String, class_2960> textures, BiConsumer<class_2960, JsonElement> modelCollector) {
        JsonObject json = new JsonObject();
        parent.ifPresent(p -> json.addProperty("parent", p.toString()));
        JsonObject tex = new JsonObject();
        for (String key : requiredTextures) {
            class_2960 t = textures.get(key);
            if (t == null) {
                throw new IllegalStateException("Missing texture " + key + " for model " + id);
            }
            tex.addProperty(key, t.toString());
        }
        if (!tex.isEmpty()) {
            json.add("textures", tex);
        }
        modelCollector.accept(id, json);
        return id;
    }
}
