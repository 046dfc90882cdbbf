// Stand-in for Minecraft's SlotActionType (intermediary class_1713).
package net.minecraft;

public enum class_1713 {
    /**
     * This is the only constant, so its ordinal is 0; the real enum lists it second.
     */
    field_7794   // QUICK_MOVE
}
