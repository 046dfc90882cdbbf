// Stand-in for Minecraft's WalkTarget (intermediary class_4142).
package net.minecraft;

// Nothing walks here; the target position is kept so a run can read it.
public class class_4142 {
    private final class_243 pos;

    public class_4142(class_243 pos, float speed, int completionRange) {
        // Speed and completion range are dropped here, whereas Minecraft's WalkTarget keeps both.
        this.pos = pos;
    }

    public class_243 getPos() {
        return pos;
    }
}
