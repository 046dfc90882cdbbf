// Stand-in for Minecraft's WorldProperties (intermediary class_5217).
package net.minecraft;

public interface class_5217 {
    // A world's spawn point: dimension and position.
    final class class_12064 {
        private final class_2338 pos;

        public class_12064(class_5321<class_1937> dimension, class_2338 pos) {
            this.pos = pos;
        }

        public class_2338 method_74897() {
            return pos;
        }
    }
}
