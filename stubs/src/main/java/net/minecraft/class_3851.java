// Stand-in for Minecraft's VillagerDataContainer (intermediary class_3851).
package net.minecraft;

public interface class_3851 {
}
