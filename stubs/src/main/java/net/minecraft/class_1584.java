// Stand-in for Minecraft's RavagerEntity (intermediary class_1584).
package net.minecraft;

// Not constructed here: the mod only names the class (mixin target, type checks).
public class class_1584 extends class_3763 {
    private class_1584() {
        super(null, null);
    }
}
