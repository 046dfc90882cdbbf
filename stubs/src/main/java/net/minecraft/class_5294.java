// Stand-in for Minecraft's DimensionEffects (intermediary class_5294).
package net.minecraft;

import it.unimi.dsi.fastutil.objects.Object2ObjectArrayMap;
import it.unimi.dsi.fastutil.objects.Object2ObjectMap;
import org.jetbrains.annotations.Nullable;

public abstract class class_5294 {
    // BY_IDENTIFIER: the host's effects by dimension-effects id (vanilla entries are not rebuilt).
    private static final Object2ObjectMap<class_2960, class_5294> field_24609 = new Object2ObjectArrayMap<>();

    /**
     * All three arguments are dropped, though the real class keeps them.
     */
    public class_5294(class_5401 skyType, boolean brightenLighting, boolean darkened) {
    }

    // Plain lookup for runs and tests: the effects registered under an id, or null.
    @Nullable
    public static class_5294 get(class_2960 id) {
        return field_24609.get(id);
    }

    // adjustFogColor
    public abstract class_243 method_28112(class_243 color, float sunHeight);

    // useThickFog
    public abstract boolean method_28110(int camX, int camY);

    // SkyType
    public enum class_5401 {
        field_25639    // NONE
    }
}
