// Stand-in for Minecraft's ChunkSection (intermediary class_2826).
package net.minecraft;

// A 16-block-high slice of a chunk; the blocks themselves are kept by the world.
public class class_2826 {
}
