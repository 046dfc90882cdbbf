// Stand-in for Minecraft's GameOptionsScreen (intermediary class_4667).
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public abstract class class_4667 extends class_437 {
    @Nullable protected final class_437 field_21335;   // parent

    public class_4667(@Nullable class_437 parent, class_315 gameOptions, class_2561 title) {
        super(title);
        this.field_21335 = parent;
    }

    // Body list filled by addOptions, then a Done button that closes the screen.
    @Override
    protected void method_25426() {
        method_37063(new class_353(this.field_22787, this.field_22789, this));
        method_60325();
        method_37063(class_4185.method_46430(class_5244.field_24334, b -> method_25419())
                .method_46434(this.field_22789 / 2 - 100, this.field_22790 - 27, 200, 20).method_46431());
    }

    protected abstract void method_60325();

    public void method_25419() {
        this.field_22787.method_1507(this.field_21335);
    }
}
