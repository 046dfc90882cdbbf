// Stand-in for Minecraft's LookAtEntityGoal (intermediary class_1361).
package net.minecraft;

// Goals are not run; the look search is not rebuilt, so the goal never starts on its own.
public class class_1361 extends class_1352 {
    protected final class_1308 field_6486;
    protected final Class<? extends class_1309> field_6485;

    public class_1361(class_1308 mob, Class<? extends class_1309> targetType, float range) {
        this.field_6486 = mob;
        this.field_6485 = targetType;
    }

    @Override
    public boolean method_6264() {
        return false;
    }
}
