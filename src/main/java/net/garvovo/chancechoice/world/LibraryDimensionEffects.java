package net.garvovo.chancechoice.world;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_243;
import net.minecraft.class_5294;

/**
 * Shared visual effects for the library dimension.
 * Only available on the client.
 */
@Environment(EnvType.CLIENT)
public class LibraryDimensionEffects extends class_5294 {

    public LibraryDimensionEffects() {
        // Passes the constructor arguments straight to class_5294; their meaning is defined there.
        super(
            class_5294.class_5401.field_25639,
            true,
            false
        );
    }

    /** Fixed prismarine colour: dark teal-green regardless of real time. */
    private static final class_243 PRISMARINE = new class_243(0.12, 0.45, 0.42);

    @Override
    public class_243 method_28112(class_243 color, float sunHeight) {
        // Completely ignore the color/brightness params — always return our colour.
        return PRISMARINE;
    }

    @Override
    public boolean method_28110(int camX, int camY) {
        // Always true, regardless of camera position.
        return true;
    }
}
