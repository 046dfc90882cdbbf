// Stand-in for Minecraft's EntityRendererFactory (intermediary class_5617).
package net.minecraft;

@FunctionalInterface
public interface class_5617<T extends class_1297> {
    // create
    class_897<T, ?> method_32166(class_5618 context);

    // Context: what a renderer gets on creation; empty, as nothing is drawn.
    public static class class_5618 {
        public class_5618() {
        }
    }
}
