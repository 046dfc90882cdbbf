// Stand-in for Minecraft's Heightmap (intermediary class_2902).
package net.minecraft;

import java.util.function.Predicate;

public class class_2902 {
    public enum class_2903 {
        // MOTION_BLOCKING_NO_LEAVES; leaves are not stood in for, so every non-air block counts.
        field_13203(state -> !state.method_26215());

        private final Predicate<class_2680> blockPredicate;

        class_2903(Predicate<class_2680> blockPredicate) {
            this.blockPredicate = blockPredicate;
        }

        public Predicate<class_2680> method_16135() {
            return blockPredicate;
        }
    }
}
