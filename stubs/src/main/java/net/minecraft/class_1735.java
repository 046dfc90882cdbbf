// Stand-in for Minecraft's Slot (intermediary class_1735). No inventory is kept: the mod only compares slots.
package net.minecraft;

public class class_1735 {
}
