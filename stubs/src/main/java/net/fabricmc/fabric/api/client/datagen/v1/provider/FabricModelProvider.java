// Stand-in for Fabric API's FabricModelProvider.
package net.fabricmc.fabric.api.client.datagen.v1.provider;

import com.google.gson.JsonElement;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.minecraft.class_2405;
import net.minecraft.class_2960;
import net.minecraft.class_4910;
import net.minecraft.class_4915;
import net.minecraft.class_7403;

public abstract class FabricModelProvider implements class_2405 {
    protected final FabricDataOutput output;

    public FabricModelProvider(FabricDataOutput output) {
        this.output = output;
    }

    public abstract void generateBlockStateModels(class_4910 blockStateModelGenerator);

    public abstract void generateItemModels(class_4915 itemModelGenerator);

    // run: collects models and item definitions, then writes assets/<ns>/models/<path>.json and
    // assets/<ns>/items/<id>.json under the output root. A second file for one id is an error.
    @Override
    public CompletableFuture<?> method_10319(class_7403 writer) {
        Map<class_2960, JsonElement> models = new LinkedHashMap<>();
        Map<class_2960, JsonElement> items = new LinkedHashMap<>();
        generateBlockStateModels(new class_4910((id, json) -> putOnce(models, id, json, "model")));
        generateItemModels(new class_4915((id, json) -> putOnce(items, id, json, "item model definition"),
                (id, json) -> putOnce(models, id, json, "model")));

        // Only models and item definitions are written, while Fabric API's provider also writes
        // blockstate files under assets/<ns>/blockstates.
        Path assets = output.getPath().resolve("assets");
        CompletableFuture<?>[] writes = new CompletableFuture<?>[models.size() + items.size()];
        int i = 0;
        for (var e : models.entrySet()) {
            writes[i++] = class_2405.method_10320(writer, e.getValue(), assets.resolve(e.getKey().method_12836())
                    .resolve("models").resolve(e.getKey().method_12832() + ".json"));
        }
        for (var e : items.entrySet()) {
            writes[i++] = class_2405.method_10320(writer, e.getValue(), assets.resolve(e.getKey().method_12836())
                    .resolve("items").resolve(e.getKey().method_12832() + ".json"));
        }
        return CompletableFuture.allOf(writes);
    }

    private static void putOnce(Map<class_2960, JsonElement> map, class_2960 id, JsonElement json, String what) {
        if (map.putIfAbsent(id, json) != null) {
            throw new IllegalStateException("Duplicate " + what + " " + id);
        }
    }
}
