// Stand-in for Minecraft's Blender (intermediary class_6748).
package net.minecraft;

// Only passed through to chunk generators; world generation is not rebuilt.
public class class_6748 {
}
