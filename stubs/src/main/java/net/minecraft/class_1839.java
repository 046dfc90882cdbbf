// Stand-in for Minecraft's UseAction (intermediary class_1839).
package net.minecraft;

/**
 * Only two constants in this stub; Minecraft's enum also has EAT, DRINK, BLOCK and others.
 */
public enum class_1839 {
    field_8952, // NONE
    field_8953  // BOW
}
