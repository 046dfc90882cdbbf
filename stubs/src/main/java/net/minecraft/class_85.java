// Stand-in for Minecraft's LeafEntry (intermediary class_85).
package net.minecraft;

import java.util.List;

// Weight, quality and loot functions are not rebuilt: every leaf entry has weight 1.
public abstract class class_85 extends class_79 {
    protected class_85(List<class_5341> conditions) {
        super(conditions);
    }

    public abstract static class class_86<T extends class_86<T>> extends class_79.class_80<T> {
    }
}
