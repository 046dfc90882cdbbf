// Stand-in for Minecraft's WolfVariant (intermediary class_9346).
package net.minecraft;

// A wolf coat; entries live in the wolf_variant registry and are compared by identity.
public final class class_9346 {
}
