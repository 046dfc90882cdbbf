// Stand-in for Minecraft's NetworkSide (intermediary class_2598).
package net.minecraft;

public enum class_2598 {
    field_11942  // CLIENTBOUND
}
