// Stand-in for Minecraft's EntityNavigation (intermediary class_1408).
package net.minecraft;

// No path finding: the navigation is always idle.
public class class_1408 {
    public void method_6340() {
    }

    public boolean method_6357() {
        return true;
    }
}
