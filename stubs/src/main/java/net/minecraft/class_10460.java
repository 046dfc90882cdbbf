// Stand-in for Minecraft's BooleanProperty (intermediary class_10460), an item model condition.
package net.minecraft;

import com.mojang.serialization.MapCodec;
import org.jetbrains.annotations.Nullable;

public interface class_10460 {
    // test
    boolean method_65638(class_1799 stack, @Nullable class_638 world, @Nullable class_1309 user, int seed, class_811 displayContext);

    // getCodec
    MapCodec<? extends class_10460> method_65637();
}
