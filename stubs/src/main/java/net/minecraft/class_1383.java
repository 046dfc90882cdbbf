// Stand-in for Minecraft's CrossbowAttackGoal (intermediary class_1383).
package net.minecraft;

// Starts when the mob has a target; shooting is not rebuilt.
public class class_1383<T extends class_1588 & class_1603 & class_3745> extends class_1352 {
    private final T field_6593;

    public class_1383(T actor, double speed, float range) {
        this.field_6593 = actor;
    }

    @Override
    public boolean method_6264() {
        return field_6593.method_5968() != null;
    }
}
