// Stand-in for Minecraft's TooltipDisplayComponent (intermediary class_10712).
package net.minecraft;

// Only named as a type by the mod.
public final class class_10712 {
}
