// Stand-in for Minecraft's IllagerEntity (intermediary class_1543).
package net.minecraft;

// Not constructed here: the mod only names the class (mixin target, type checks).
public abstract class class_1543 extends class_3763 {
    private class_1543() {
        super(null, null);
    }
}
