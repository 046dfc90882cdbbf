// Stand-in for Minecraft's DataFixTypes (intermediary class_4284).
package net.minecraft;

// Data fixing is not stood in for; the constant only names the kind of saved data.
public enum class_4284 {
    field_19212
}
