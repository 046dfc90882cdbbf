// Stand-in for Minecraft's WolfSoundVariant (intermediary class_10823).
package net.minecraft;

// A wolf's sound set; entries live in the wolf_sound_variant registry and are compared by identity.
public final class class_10823 {
}
