// Stand-in for Minecraft's GoalSelector (intermediary class_1355).
package net.minecraft;

// Goals are not run, so they are not kept.
public class class_1355 {
    public void method_6277(int priority, class_1352 goal) {
    }
}
