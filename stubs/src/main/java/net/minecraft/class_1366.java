// Stand-in for Minecraft's MeleeAttackGoal (intermediary class_1366).
package net.minecraft;

// Starts when the mob has a living target; the attack itself is not rebuilt.
public class class_1366 extends class_1352 {
    protected final class_1314 field_6503;

    public class_1366(class_1314 mob, double speed, boolean pauseWhenMobIdle) {
        this.field_6503 = mob;
    }

    @Override
    public boolean method_6264() {
        class_1309 target = field_6503.method_5968();
        return target != null && !target.method_29504();
    }
}
