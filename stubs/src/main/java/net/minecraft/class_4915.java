// Stand-in for Minecraft's ItemModelGenerator (intermediary class_4915).
package net.minecraft;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.Map;
import java.util.Optional;
import java.util.function.BiConsumer;

public class class_4915 {
    private static final class_4942 BOW = new class_4942(Optional.of(class_2960.method_60656("item/bow")), "layer0");
    // Item definitions (assets/<ns>/items/<id>.json) by item id.
    private final BiConsumer<class_2960, JsonElement> output;
    // Models (assets/<ns>/models/<path>.json) by model id.
    private final BiConsumer<class_2960, JsonElement> modelCollector;

    /**
     * Both collectors here take raw JSON keyed by identifier, whereas Minecraft's generator hands
     * item definitions as objects to an item-model output and models as suppliers.
     */
    public class_4915(BiConsumer<class_2960, JsonElement> output, BiConsumer<class_2960, JsonElement> modelCollector) {
        this.output = output;
        this.modelCollector = modelCollector;
    }

    // register(item, model): model item/<id> with its own texture, shown as is.
    public void method_65442(class_1792 item, class_4942 model) {
        class_2960 id = itemId(item);
        output.accept(id, definition(basic(upload(id, "", model))));
    }

    // registerBow: plain model when idle; pulling_0/1/2 by use duration (x0.05) at 0.65 and 0.9.
    public void method_65446(class_1792 item) {
        class_2960 id = itemId(item);
        JsonObject idle = basic(upload(id, "", BOW));
        JsonObject p0 = basic(upload(id, "_pulling_0", BOW));
        JsonObject p1 = basic(upload(id, "_pulling_1", BOW));
        JsonObject p2 = basic(upload(id, "_pulling_2", BOW));

        JsonArray entries = new JsonArray();
        entries.add(rangeEntry(p1, 0.65F));
        entries.add(rangeEntry(p2, 0.9F));
        JsonObject range = new JsonObject();
        range.addProperty("type", "minecraft:range_dispatch");
        range.add("entries", entries);
        range.add("fallback", p0);
        range.addProperty("property", "minecraft:use_duration");
        range.addProperty("scale", 0.05F);

        JsonObject condition = new JsonObject();
        condition.addProperty("type", "minecraft:condition");
        condition.add("on_false", idle);
        condition.add("on_true", range);
        condition.addProperty("property", "minecraft:using_item");
        output.accept(id, definition(condition));
    }

    private static class_2960 itemId(class_1792 item) {
        class_2960 id = class_7923.field_41178.method_10221(item);
        if (id == null) {
            throw new IllegalStateException("Item is not registered: " + item);
        }
        return id;
    }

    // Uploads model <ns>:item/<path><suffix> with layer0 = the same id.
    private class_2960 upload(class_2960 itemId, String suffix, class_4942 model) {
        class_2960 modelId = class_2960.method_60655(itemId.method_12836(), "item/" + itemId.method_12832() + suffix);
        return model.upload(modelId, Map.of("layer0", modelId), modelCollector);
    }

    private static JsonObject basic(class_2960 modelId) {
        JsonObject json = new JsonObject();
        json.addProperty("type", "minecraft:model");
        json.addProperty("model", modelId.toString());
        return json;
    }

    private static JsonObject rangeEntry(JsonObject model, float threshold) {
        JsonObject json = new JsonObject();
        json.add("model", model);
        json.addProperty("threshold", threshold);
        return json;
    }

    private static JsonObject definition(JsonObject model) {
        JsonObject json = new JsonObject();
        json.add("model", model);
        return json;
    }
}
