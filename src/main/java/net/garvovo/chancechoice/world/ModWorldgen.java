/*
 * Registers LibraryChunkGenerator's codec as "chancechoice:library"; it must run before any saved
 * generator using that codec is decoded.
 */
package net.garvovo.chancechoice.world;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class ModWorldgen {
    public static void register() {
        // Register the custom chunk generator codec
        class_2378.method_10230(
                class_7923.field_41157,
                class_2960.method_60655("chancechoice", "library"),
                LibraryChunkGenerator.CODEC
        );
    }
}
