// Stand-in for Minecraft's EntityRenderer (intermediary class_897). Nothing is drawn.
package net.minecraft;

public abstract class class_897<T extends class_1297, S extends class_10017> {
    protected class_897(class_5617.class_5618 context) {
    }

    // createRenderState
    public abstract S method_55269();
}
