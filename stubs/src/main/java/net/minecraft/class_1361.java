// Stand-in for Minecraft's LookAtEntityGoal (intermediary class_1361).
package net.minecraft;

// Not constructed here: the mod only names it as a mixin target.
public abstract class class_1361 extends class_1352 {
}
