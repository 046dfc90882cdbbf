// Stand-in for Minecraft's HeldItemContext (intermediary class_11566).
package net.minecraft;

public interface class_11566 {
}
