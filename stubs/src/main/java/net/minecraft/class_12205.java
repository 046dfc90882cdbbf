// Stand-in for Minecraft's WorldEnvironmentAttributeAccess (intermediary class_12205).
package net.minecraft;

public class class_12205 {
    private final class_1937 world;

    public class_12205(class_1937 world) {
        this.world = world;
    }

    public <T> T method_75694(class_12197<T> attribute) {
        return attribute.valueIn(world);
    }
}
