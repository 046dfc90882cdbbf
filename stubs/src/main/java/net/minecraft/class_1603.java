// Stand-in for Minecraft's RangedAttackMob (intermediary class_1603).
package net.minecraft;

public interface class_1603 {
}
