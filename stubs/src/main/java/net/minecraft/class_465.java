// Stand-in for Minecraft's HandledScreen (intermediary class_465).
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public abstract class class_465<T extends class_1703> extends class_437 {
    protected final T field_2797;   // handler

    public class_465(T handler, class_1661 inventory, class_2561 title) {
        super(title);
        this.field_2797 = handler;
    }

    public T method_17577() {
        return field_2797;
    }

    // onMouseClick: where the host hands a slot click to the screen; the server round trip is not rebuilt.
    protected void method_2383(@Nullable class_1735 slot, int slotId, int button, class_1713 actionType) {
    }
}
