// Stand-in for Minecraft's ChunkGenerator (intermediary class_2794).
package net.minecraft;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import java.util.List;
import java.util.concurrent.CompletableFuture;

// The host calls these hooks to generate a chunk; nothing here calls them by itself.
public abstract class class_2794 {
    // Dispatches on "type" through the chunk generator registry (class_7923.field_41157).
    @SuppressWarnings("unchecked")
    public static final Codec<class_2794> field_24746 = Codec.of(generator -> {
        MapCodec<class_2794> codec = (MapCodec<class_2794>) generator.method_28506();
        class_2960 type = class_7923.field_41157.method_10221(codec);
        if (type == null) throw new IllegalArgumentException("Unregistered chunk generator codec for " + generator);
        JsonObject out = new JsonObject();
        out.addProperty("type", type.toString());
        codec.encode(generator, out);
        return out;
    }, json -> {
        JsonObject obj = json.getAsJsonObject();
        class_2960 type = class_2960.method_60654(obj.get("type").getAsString());
        MapCodec<? extends class_2794> codec = class_7923.field_41157.method_63535(type);
        if (codec == null) throw new IllegalArgumentException("Unknown chunk generator type " + type);
        return codec.decode(obj);
    });

    /**
     * The biome source is ignored here, while the game's generator keeps it and serves biomes from
     * it.
     */
    public class_2794(class_1966 biomeSource) {
    }

    protected abstract MapCodec<? extends class_2794> method_28506();

    public abstract void method_12108(class_3233 region, long seed, class_7138 noiseConfig, class_4543 biomes,
                                      class_5138 structures, class_2791 chunk);

    public abstract void method_12110(class_3233 region, class_5138 structures, class_7138 noiseConfig, class_2791 chunk);

    public abstract void method_12107(class_3233 region);

    public abstract int method_12104();

    public abstract CompletableFuture<class_2791> method_12088(class_6748 blender, class_7138 noiseConfig,
                                                               class_5138 structures, class_2791 chunk);

    public abstract int method_16398();

    public abstract int method_33730();

    public abstract int method_16397(int x, int z, class_2902.class_2903 heightmap, class_5539 world, class_7138 noiseConfig);

    public abstract class_4966 method_26261(int x, int z, class_5539 world, class_7138 noiseConfig);

    public abstract void method_40450(List<String> text, class_7138 noiseConfig, class_2338 pos);
}
