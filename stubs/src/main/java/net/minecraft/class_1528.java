// Stand-in for Minecraft's WitherEntity (intermediary class_1528).
package net.minecraft;

public class class_1528 extends class_1588 {
    private int invulTimer;

    public class_1528(class_1299<? extends class_1528> type, class_1937 world) {
        super(type, world);
    }

    public void method_6875(int ticks) {
        this.invulTimer = ticks;
    }

    public int getInvulTimer() {
        return invulTimer;
    }
}
