// Stand-in for Minecraft's ProjectileEntityRenderer (intermediary class_876).
package net.minecraft;

public abstract class class_876<T extends class_1665, S extends class_9999> extends class_897<T, S> {
    public class_876(class_5617.class_5618 context) {
        super(context);
    }

    // getTexture
    protected abstract class_2960 method_4120(S state);
}
