// Stand-in for Minecraft's InteractionObserver (intermediary class_4094).
package net.minecraft;

public interface class_4094 {
}
