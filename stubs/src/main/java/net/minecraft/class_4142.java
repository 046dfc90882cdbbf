// Stand-in for Minecraft's WalkTarget (intermediary class_4142).
package net.minecraft;

// Nothing walks here, so the target is not kept.
public class class_4142 {
    public class_4142(class_243 pos, float speed, int completionRange) {
    }
}
