// Stand-in for Minecraft's PositionFlag (intermediary class_2709).
package net.minecraft;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

// Flags saying which parts of a teleport are relative to the current state.
public enum class_2709 {
    /**
     * Position and rotation flags are left out.
     */
    field_54090,  // DELTA_X
    field_54091,  // DELTA_Y
    field_54092,  // DELTA_Z
    field_54093;  // ROTATE_DELTA

    // DELTA: velocity is kept relative (unchanged) through the teleport.
    public static final Set<class_2709> field_54094 = Collections.unmodifiableSet(EnumSet.of(field_54090, field_54091, field_54092, field_54093));
}
