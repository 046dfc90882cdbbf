// Stand-in for Minecraft's NumericProperty (intermediary class_1800), an item model number.
package net.minecraft;

import com.mojang.serialization.MapCodec;
import org.jetbrains.annotations.Nullable;

public interface class_1800 {
    // getValue
    float method_65644(class_1799 stack, @Nullable class_638 world, @Nullable class_11566 context, int seed);

    // getCodec
    MapCodec<? extends class_1800> method_65643();
}
