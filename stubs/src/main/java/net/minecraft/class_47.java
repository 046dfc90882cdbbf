// Stand-in for Minecraft's LootContext (intermediary class_47).
package net.minecraft;

// The host builds this from loot parameters; here a test or run builds it from world, random and luck.
public class class_47 {
    private final class_3218 world;
    private final class_5819 random;
    private final float luck;

    public class_47(class_3218 world, class_5819 random, float luck) {
        this.world = world;
        this.random = random;
        this.luck = luck;
    }

    public class_3218 method_299() {
        return world;
    }

    public class_5819 method_294() {
        return random;
    }

    public float method_302() {
        return luck;
    }
}
