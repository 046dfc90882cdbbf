// Stand-in for Minecraft's FixedBiomeSource (intermediary class_2088).
package net.minecraft;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

// One biome everywhere. Biomes are not stood in for, so the biome is kept by its id.
public class class_2088 extends class_1966 {
    public static final MapCodec<class_2088> field_24717 = RecordCodecBuilder.mapCodec(instance -> instance.group(
            class_2960.field_25139.fieldOf("biome").forGetter(class_2088::getBiomeId)
    ).apply(instance, class_2088::new));

    private final class_2960 biome;

    public class_2088(class_2960 biome) {
        this.biome = biome;
    }

    public class_2960 getBiomeId() {
        return biome;
    }

    @Override
    protected MapCodec<? extends class_1966> method_28442() {
        return field_24717;
    }
}
