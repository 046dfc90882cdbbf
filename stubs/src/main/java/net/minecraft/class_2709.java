// Stand-in for Minecraft's PositionFlag (intermediary class_2709).
package net.minecraft;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

// Flags saying which parts of a teleport are relative to the current state.
public enum class_2709 {
    field_12400,  // X
    field_12398,  // Y
    field_12403,  // Z
    field_12401,  // Y_ROT
    field_12397,  // X_ROT
    field_54090,  // DELTA_X
    field_54091,  // DELTA_Y
    field_54092,  // DELTA_Z
    field_54093;  // ROTATE_DELTA

    public static final Set<class_2709> field_40710 = Collections.unmodifiableSet(EnumSet.allOf(class_2709.class));
    public static final Set<class_2709> field_40711 = Collections.unmodifiableSet(EnumSet.of(field_12401, field_12397));
    // DELTA: velocity is kept relative (unchanged) through the teleport.
    public static final Set<class_2709> field_54094 = Collections.unmodifiableSet(EnumSet.of(field_54090, field_54091, field_54092, field_54093));
}
