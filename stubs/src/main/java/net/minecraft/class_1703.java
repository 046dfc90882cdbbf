// Stand-in for Minecraft's ScreenHandler (intermediary class_1703).
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public abstract class class_1703 {
    /**
     * Drops type and syncId, which the real class keeps.
     */
    protected class_1703(@Nullable class_3917<?> type, int syncId) {
    }
}
