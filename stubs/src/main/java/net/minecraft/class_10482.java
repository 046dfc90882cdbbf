// Stand-in for Minecraft's NumericProperties (intermediary class_10482).
package net.minecraft;

import com.mojang.serialization.MapCodec;

public class class_10482 {
    // ID_MAPPER: numeric item-model properties by id (vanilla entries are not rebuilt).
    public static final class_5699.class_10388<class_2960, MapCodec<? extends class_1800>> field_55408 = new class_5699.class_10388<>();
}
