// Stand-in for Fabric API's FabricBlockLootTableProvider (with the BlockLootTableGenerator members it inherits).
package net.fabricmc.fabric.api.datagen.v1.provider;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.minecraft.class_1935;
import net.minecraft.class_2248;
import net.minecraft.class_2405;
import net.minecraft.class_2960;
import net.minecraft.class_7225;
import net.minecraft.class_7403;
import net.minecraft.class_7923;

public abstract class FabricBlockLootTableProvider implements class_2405 {
    private final FabricDataOutput output;
    // Loot table JSON by block id, filled by generate().
    private final Map<class_2960, JsonObject> lootTables = new LinkedHashMap<>();

    /**
     * The registry lookup is ignored here; Fabric's provider waits on it before generating.
     */
    protected FabricBlockLootTableProvider(FabricDataOutput dataOutput, CompletableFuture<class_7225.class_7874> registryLookup) {
        this.output = dataOutput;
    }

    // generate: the mod adds its block drops here.
    public abstract void method_10379();

    // addDrop(block): the block drops its own item.
    public void method_46025(class_2248 block) {
        method_46006(block, block);
    }

    // addDrop(block, drop): the block drops one of the given item, if it survives the explosion.
    public void method_46006(class_2248 block, class_1935 drop) {
        class_2960 blockId = class_7923.field_41175.method_10221(block);
        if (blockId == null) {
            throw new IllegalStateException("Block is not registered: " + block);
        }
        lootTables.put(blockId, drops(blockId, drop));
    }

    // The JSON the host's drops(ItemConvertible) serialises to.
    private static JsonObject drops(class_2960 blockId, class_1935 drop) {
        JsonObject entry = new JsonObject();
        entry.addProperty("type", "minecraft:item");
        entry.addProperty("name", String.valueOf(class_7923.field_41178.method_10221(drop.method_8389())));
        JsonArray entries = new JsonArray();
        entries.add(entry);

        JsonObject condition = new JsonObject();
        condition.addProperty("condition", "minecraft:survives_explosion");
        JsonArray conditions = new JsonArray();
        conditions.add(condition);

        JsonObject pool = new JsonObject();
        pool.addProperty("bonus_rolls", 0.0);
        pool.add("conditions", conditions);
        pool.add("entries", entries);
        pool.addProperty("rolls", 1.0);
        JsonArray pools = new JsonArray();
        pools.add(pool);

        JsonObject table = new JsonObject();
        table.addProperty("type", "minecraft:block");
        table.add("pools", pools);
        table.addProperty("random_sequence", blockId.method_12836() + ":blocks/" + blockId.method_12832());
        return table;
    }

    // run: generate, then write data/<ns>/loot_table/blocks/<id>.json under the output root.
    @Override
    public CompletableFuture<?> method_10319(class_7403 writer) {
        lootTables.clear();
        method_10379();
        Path root = output.getPath();
        CompletableFuture<?>[] writes = lootTables.entrySet().stream()
                .map(e -> class_2405.method_10320(writer, e.getValue(), root.resolve("data").resolve(e.getKey().method_12836())
                        .resolve("loot_table").resolve("blocks").resolve(e.getKey().method_12832() + ".json")))
                .toArray(CompletableFuture[]::new);
        return CompletableFuture.allOf(writes);
    }
}
