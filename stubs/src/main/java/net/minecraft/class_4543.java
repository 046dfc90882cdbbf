// Stand-in for Minecraft's BiomeAccess (intermediary class_4543).
package net.minecraft;

// Only passed through to chunk generators; world generation is not rebuilt.
public class class_4543 {
}
