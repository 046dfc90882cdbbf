/*
 * Declares two registry keys in the "chancechoice" namespace: "library" for a class_1937 entry and
 * "infinite_library" for a class_2874 entry, so code can refer to both by key.
 */
package net.garvovo.chancechoice.world;

import net.minecraft.class_1937;
import net.minecraft.class_2874;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7924;

public class ModDimensions {

    public static final class_5321<class_1937> INFINITE_LIBRARY = class_5321.method_29179(
            class_7924.field_41223,
            class_2960.method_60655("chancechoice", "library")
    );

    public static final class_5321<class_2874> INFINITE_LIBRARY_TYPE = class_5321.method_29179(
            class_7924.field_41241,
            class_2960.method_60655("chancechoice", "infinite_library")
    );
}
