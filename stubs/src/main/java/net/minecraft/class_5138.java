// Stand-in for Minecraft's StructureAccessor (intermediary class_5138).
package net.minecraft;

// Only passed through to chunk generators; world generation is not rebuilt.
public class class_5138 {
}
