// Stand-in for Minecraft's ItemDisplayContext (intermediary class_811).
package net.minecraft;

public enum class_811 {
}
