// Stand-in for Minecraft's EquipmentAsset (intermediary class_10394), a marker for asset keys.
package net.minecraft;

public interface class_10394 {
}
