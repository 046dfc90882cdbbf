// Stand-in for Minecraft's HorseEntity (intermediary class_1498).
package net.minecraft;

public class class_1498 extends class_1314 {
    public class_1498(class_1299<? extends class_1498> type, class_1937 world) {
        super(type, world);
    }

    // Taming is not kept: nothing reads it here.
    public void method_6766(boolean tame) {
    }

    // Puts one item of the stack in the body slot; a non-creative player's stack loses it.
    public void method_45375(class_1657 player, class_1799 stack) {
        this.method_5673(class_1304.field_48824, stack.method_46651(1));
        if (!player.method_68878()) {
            stack.method_7934(1);
        }
    }
}
