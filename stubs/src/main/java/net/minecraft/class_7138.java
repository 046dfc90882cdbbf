// Stand-in for Minecraft's NoiseConfig (intermediary class_7138).
package net.minecraft;

// Only passed through to chunk generators; world generation is not rebuilt.
public class class_7138 {
}
