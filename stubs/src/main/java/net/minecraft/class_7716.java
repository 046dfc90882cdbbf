// Stand-in for Minecraft's ChiseledBookshelfBlockEntity (intermediary class_7716).
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

// Six book slots; method_5447 puts a stack into one.
public class class_7716 extends class_2586 {
    private static final int SLOTS = 6;
    private final List<class_1799> stacks = new ArrayList<>(Collections.nCopies(SLOTS, class_1799.field_8037));

    // The chiseled bookshelf block itself is not stood in for, so its type names no blocks.
    private static final class_2591<class_7716> TYPE = new class_2591<>(class_7716::new, java.util.Set.of());

    public class_7716(class_2338 pos, class_2680 state) {
        super(TYPE, pos, state);
    }

    public class_1799 method_5438(int slot) {
        return stacks.get(slot);
    }

    /**
     * Stores any stack and sets no block state, unlike Minecraft.
     */
    public void method_5447(int slot, class_1799 stack) {
        stacks.set(slot, stack);
        method_5431();
    }
}
