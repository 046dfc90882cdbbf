// Stand-in for Minecraft's CrossbowAttackGoal (intermediary class_1383).
package net.minecraft;

// Not constructed here: the mod only names it as a mixin target.
public abstract class class_1383<T extends class_1588 & class_1603 & class_3745> extends class_1352 {
}
