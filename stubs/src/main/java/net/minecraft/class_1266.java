// Stand-in for Minecraft's LocalDifficulty (intermediary class_1266).
package net.minecraft;

// The difficulty at a place; spawn setup here does not depend on it.
public class class_1266 {
}
