// Stand-in for Minecraft's WorldChunk (intermediary class_2818).
package net.minecraft;

// A chunk of a world: reads and writes go straight through to the world's blocks.
public class class_2818 extends class_2791 {
    private final class_1937 world;

    public class_2818(class_1937 world, class_1923 pos) {
        super(pos, world);
        this.world = world;
    }

    @Override
    public class_2680 method_8320(class_2338 pos) {
        return world.method_8320(pos);
    }

    @Override
    public class_2586 method_8321(class_2338 pos) {
        return world.method_8321(pos);
    }

    @Override
    public class_2680 method_12010(class_2338 pos, class_2680 state, int flags) {
        class_2680 old = world.method_8320(pos);
        return world.method_8652(pos, state, flags) ? old : null;
    }
}
