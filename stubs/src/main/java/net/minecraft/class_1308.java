// Stand-in for Minecraft's MobEntity (intermediary class_1308).
package net.minecraft;

import org.jetbrains.annotations.Nullable;

// A mob keeps its target and navigation. Goals are not run; equipment drop chances are not kept.
public abstract class class_1308 extends class_1309 {
    // Protected in the host; widened (accesswidener).
    public final class_1355 field_6185 = new class_1355();
    public final class_1355 field_6201 = new class_1355();
    private final class_1408 navigation = new class_1408();
    @Nullable
    private class_1309 target;

    protected class_1308(class_1299<? extends class_1308> type, class_1937 world) {
        super(type, world);
    }

    @Nullable
    public class_1309 method_5968() {
        return target;
    }

    public void method_5980(@Nullable class_1309 target) {
        this.target = target;
    }

    public class_1408 method_5942() {
        return navigation;
    }

    // Spawn-time setup; mobs here have no random equipment or variants to roll.
    @Nullable
    public class_1315 method_5943(class_5425 world, class_1266 difficulty, class_3730 spawnReason, @Nullable class_1315 entityData) {
        return entityData;
    }

    public void method_5946(class_1304 slot, float dropChance) {
    }
}
