// Stand-in for Minecraft's PacketType (intermediary class_9145).
package net.minecraft;

public record class_9145<T extends class_2596<?>>(class_2598 comp_2234, class_2960 comp_2235) {
}
