// Stand-in for Minecraft's VexEntity (intermediary class_1634).
package net.minecraft;

// Not constructed here: the mod only names the class (mixin target, type checks).
public class class_1634 extends class_1588 {
    private class_1634() {
        super(null, null);
    }
}
