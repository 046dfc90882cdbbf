// Stand-in for Minecraft's CreativeInventoryScreen (intermediary class_481).
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public class class_481 extends class_465<class_481.class_483> {
    @Nullable private class_1735 field_2889;   // deleteItemSlot

    public class_481(class_746 player) {
        super(new class_483(player), player.method_31548(), class_2561.method_43470(""));
    }

    @Override
    protected void method_2383(@Nullable class_1735 slot, int slotId, int button, class_1713 actionType) {
        super.method_2383(slot, slotId, button, actionType);
    }

    // CreativeScreenHandler
    public static class class_483 extends class_1703 {
        public class_483(class_1657 player) {
            super(null, 0);
        }
    }
}
