// Stand-in for Minecraft's WalkTarget (intermediary class_4142).
package net.minecraft;

public class class_4142 {
    private final class_243 pos;
    private final float speed;
    private final int completionRange;

    public class_4142(class_243 pos, float speed, int completionRange) {
        this.pos = pos;
        this.speed = speed;
        this.completionRange = completionRange;
    }

    public class_243 getPos() {
        return pos;
    }

    public float getSpeed() {
        return speed;
    }

    public int getCompletionRange() {
        return completionRange;
    }
}
