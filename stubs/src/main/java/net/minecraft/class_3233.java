// Stand-in for Minecraft's ChunkRegion (intermediary class_3233).
package net.minecraft;

// Only passed through to chunk generators; world generation is not rebuilt.
public class class_3233 {
}
