// Stand-in for Minecraft's TrackTargetGoal (intermediary class_1405).
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public abstract class class_1405 extends class_1352 {
    // Protected in the host; widened (accesswidener).
    public final class_1308 field_6660;
    @Nullable
    public class_1309 field_6664;

    public class_1405(class_1308 mob, boolean checkVisibility) {
        this.field_6660 = mob;
    }

    public void method_6269() {
    }
}
