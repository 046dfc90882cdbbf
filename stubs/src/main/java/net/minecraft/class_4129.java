// Stand-in for Minecraft's VillagerTaskListProvider (intermediary class_4129).
package net.minecraft;

// The villager task lists are not rebuilt (the mod's mixin only appends to one).
public class class_4129 {
}
