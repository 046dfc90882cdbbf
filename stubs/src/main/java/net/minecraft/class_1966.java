// Stand-in for Minecraft's BiomeSource (intermediary class_1966).
package net.minecraft;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

public abstract class class_1966 {
    private static final class_2960 FIXED = class_2960.method_60656("fixed");

    // Dispatches on the "type" field, like the real registry-backed codec; only the fixed source
    // is stood in for.
    @SuppressWarnings("unchecked")
    public static final Codec<class_1966> field_24713 = Codec.of(source -> {
        MapCodec<class_1966> codec = (MapCodec<class_1966>) source.method_28442();
        if ((Object) codec != class_2088.field_24717) throw new IllegalArgumentException("Unknown biome source " + source);
        JsonObject out = new JsonObject();
        out.addProperty("type", FIXED.toString());
        codec.encode(source, out);
        return out;
    }, json -> {
        JsonObject obj = json.getAsJsonObject();
        class_2960 type = class_2960.method_60654(obj.get("type").getAsString());
        if (!type.equals(FIXED)) throw new IllegalArgumentException("Unknown biome source type " + type);
        return class_2088.field_24717.decode(obj);
    });

    protected abstract MapCodec<? extends class_1966> method_28442();
}
