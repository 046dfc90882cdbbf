// Stand-in for Minecraft's Heightmap (intermediary class_2902).
package net.minecraft;

import java.util.function.Predicate;

public class class_2902 {
    public enum class_2903 {
        // MOTION_BLOCKING_NO_LEAVES; leaves are not stood in for, so every non-air block counts.
        field_13203("MOTION_BLOCKING_NO_LEAVES", state -> !state.method_26215());

        private final String name;
        private final Predicate<class_2680> blockPredicate;

        class_2903(String name, Predicate<class_2680> blockPredicate) {
            this.name = name;
            this.blockPredicate = blockPredicate;
        }

        public String method_16136() {
            return name;
        }

        public Predicate<class_2680> method_16135() {
            return blockPredicate;
        }
    }
}
