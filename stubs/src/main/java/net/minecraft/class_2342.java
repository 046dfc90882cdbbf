// Stand-in for Minecraft's BlockPointer (intermediary class_2342).
package net.minecraft;

// World, position and state of the dispenser that fires (the real record also holds its block entity).
public record class_2342(class_3218 comp_1967, class_2338 comp_1968, class_2680 comp_1969) {
}
