// Stand-in for Minecraft's DamageSources (intermediary class_8109).
package net.minecraft;

// The world's shared damage sources the mod uses.
public class class_8109 {
    private final class_1282 outOfWorld = new class_1282("outOfWorld");
    private final class_1282 generic = new class_1282("generic");

    public class_1282 method_48829() {
        return outOfWorld;
    }

    public class_1282 method_48831() {
        return generic;
    }
}
