// Stand-in for Minecraft's ThrownItemEntity (intermediary class_3857).
package net.minecraft;

public abstract class class_3857 extends class_1676 implements class_3856 {
    private static final class_2940<class_1799> ITEM = class_2945.method_12791(class_3857.class, class_2943.field_13322);

    public class_3857(class_1299<? extends class_3857> type, class_1937 world) {
        super(type, world);
    }

    public class_3857(class_1299<? extends class_3857> type, double x, double y, double z, class_1937 world, class_1799 stack) {
        this(type, world);
        this.method_5814(x, y, z);
        this.method_16940(stack);
    }

    // Starts at the owner's eyes.
    public class_3857(class_1299<? extends class_3857> type, class_1309 owner, class_1937 world, class_1799 stack) {
        this(type, owner.method_23317(), owner.method_23318() + owner.method_5751() - 0.1, owner.method_23321(), world, stack);
        this.method_7432(owner);
    }

    public void method_16940(class_1799 stack) {
        this.method_5841().method_12778(ITEM, stack.method_46651(1));
    }

    protected abstract class_1792 method_16942();

    @Override
    public class_1799 method_7495() {
        return this.method_5841().method_12789(ITEM);
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        builder.method_56912(ITEM, new class_1799(this.method_16942()));
    }
}
