// Stand-in for Minecraft's ActiveTargetGoal (intermediary class_1400).
package net.minecraft;

// Not constructed here: the mod only names it as a mixin target.
public abstract class class_1400<T extends class_1309> extends class_1405 {
    private class_1400() {
        super(null, false);
    }
}
