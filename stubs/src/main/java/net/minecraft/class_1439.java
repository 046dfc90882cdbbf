// Stand-in for Minecraft's IronGolemEntity (intermediary class_1439).
package net.minecraft;

// Not constructed here: the mod only names the class (mixin target, type checks).
public class class_1439 extends class_1314 {
    private class_1439() {
        super(null, null);
    }
}
