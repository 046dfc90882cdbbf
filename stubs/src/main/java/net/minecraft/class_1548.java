// Stand-in for Minecraft's CreeperEntity (intermediary class_1548).
package net.minecraft;

public class class_1548 extends class_1588 {
    // CHARGED
    public static final class_2940<Boolean> field_7224 = class_2945.method_12791(class_1548.class, class_2943.field_13323);

    public class_1548(class_1299<? extends class_1548> type, class_1937 world) {
        super(type, world);
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        super.method_5693(builder);
        // Fuse speed and ignited flags are not tracked.
        builder.method_56912(field_7224, false);
    }
}
