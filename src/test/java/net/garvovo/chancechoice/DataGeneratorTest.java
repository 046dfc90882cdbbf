/*
 * Runs the datagen entrypoint named in fabric.mod.json against a temporary directory and checks
 * the JSON it writes. The generator gets the mod id and already-completed builtin registries, and
 * the entrypoint adds its providers. method_10315 then writes the output. The test reads block
 * loot tables and item model files back through read and droppedItem.
 */
package net.garvovo.chancechoice;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.CompletableFuture;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.minecraft.class_5455;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DataGeneratorTest {

    @Test
    void datagenEntrypointWritesBlockLootTablesAndItemModels(@TempDir Path out) throws Exception {
        ModTestSupport.start();
        FabricDataGenerator generator = new FabricDataGenerator(out, "chancechoice", CompletableFuture.completedFuture(class_5455.BUILTIN));
        ModTestSupport.entrypoint("fabric-datagen", DataGeneratorEntrypoint.class).onInitializeDataGenerator(generator);
        generator.method_10315();

        Path data = out.resolve("data/chancechoice/loot_table/blocks");
        // Each table drops one item: chance_table drops the item of the same name, while
        // big_die_block drops the big_die item.
        assertEquals("chancechoice:chance_table", droppedItem(read(data.resolve("chance_table.json"))));
        assertEquals("chancechoice:big_die", droppedItem(read(data.resolve("big_die_block.json"))));
        // Only the two blocks the provider names get a table.
        try (var files = Files.list(data)) {
            // Counting the files in the folder also catches any block that got an unexpected
            // table.
            assertEquals(2, files.count());
        }

        Path assets = out.resolve("assets/chancechoice");
        JsonObject bow = read(assets.resolve("items/summoned_bow.json")).getAsJsonObject("model");
        assertEquals("minecraft:using_item", bow.get("property").getAsString());
        assertEquals("chancechoice:item/summoned_bow", bow.getAsJsonObject("on_false").get("model").getAsString());
        // The on_true branch holds a list of entries; index 1 is the second of them, which must
        // point at the pulling_2 model.
        assertEquals("chancechoice:item/summoned_bow_pulling_2",
                bow.getAsJsonObject("on_true").getAsJsonArray("entries").get(1).getAsJsonObject()
                        .getAsJsonObject("model").get("model").getAsString());
        assertEquals("chancechoice:item/summoned_arrow",
                read(assets.resolve("items/summoned_arrow.json")).getAsJsonObject("model").get("model").getAsString());
        JsonObject arrowModel = read(assets.resolve("models/item/summoned_arrow.json"));
        assertEquals("minecraft:item/generated", arrowModel.get("parent").getAsString());
        assertEquals("chancechoice:item/summoned_arrow", arrowModel.getAsJsonObject("textures").get("layer0").getAsString());
    }

    /**
     * Reads the name in the first entry of the first pool, so a table with several pools or
     * entries is checked only at that point.
     */
    private static String droppedItem(JsonObject table) {
        return table.getAsJsonArray("pools").get(0).getAsJsonObject().getAsJsonArray("entries").get(0)
                .getAsJsonObject().get("name").getAsString();
    }

    private static JsonObject read(Path file) throws Exception {
        return JsonParser.parseString(Files.readString(file)).getAsJsonObject();
    }
}
