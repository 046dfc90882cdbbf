// Stand-in for Minecraft's BlockEntityType (intermediary class_2591).
package net.minecraft;

import java.util.Set;

// Keeps neither factory nor blocks: a block entity is made by its block (class_2237.method_10123).
public class class_2591<T extends class_2586> {
    public class_2591(class_5559<? extends T> factory, Set<class_2248> blocks) {
    }

    @FunctionalInterface
    public interface class_5559<T extends class_2586> {
        T create(class_2338 pos, class_2680 state);
    }
}
