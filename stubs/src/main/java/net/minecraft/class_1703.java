// Stand-in for Minecraft's ScreenHandler (intermediary class_1703).
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public abstract class class_1703 {
    @Nullable private final class_3917<?> type;
    public final int field_7763;   // syncId
    private class_1799 cursorStack = class_1799.field_8037;

    protected class_1703(@Nullable class_3917<?> type, int syncId) {
        this.type = type;
        this.field_7763 = syncId;
    }

    // getCursorStack
    public class_1799 method_34255() {
        return cursorStack;
    }

    // setCursorStack
    public void method_34254(class_1799 stack) {
        this.cursorStack = stack;
    }
}
