// Stand-in for Minecraft's EntityRenderer (intermediary class_897). Nothing is drawn.
package net.minecraft;

public abstract class class_897<T extends class_1297, S extends class_10017> {
    protected final class_5617.class_5618 context;

    protected class_897(class_5617.class_5618 context) {
        this.context = context;
    }

    // createRenderState
    public abstract S method_55269();
}
