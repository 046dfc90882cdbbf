// Stand-in for Minecraft's BlockEntity (intermediary class_2586).
package net.minecraft;

public abstract class class_2586 {
    private final class_2591<?> type;
    protected final class_2338 field_11867;
    protected class_1937 field_11863;
    protected boolean field_11865;

    /**
     * The state is dropped here; the real block entity keeps it as its cached state.
     */
    public class_2586(class_2591<?> type, class_2338 pos, class_2680 state) {
        this.type = type;
        this.field_11867 = new class_2338(pos.method_10263(), pos.method_10264(), pos.method_10260());
    }

    public class_2591<?> method_11017() {
        return type;
    }

    public class_2338 method_11016() {
        return field_11867;
    }

    public class_1937 method_10997() {
        return field_11863;
    }

    public void method_31662(class_1937 world) {
        this.field_11863 = world;
    }

    // Nothing is saved on its own (see write), so there is no dirty flag to set.
    public void method_5431() {
    }

    public boolean method_11015() {
        return field_11865;
    }

    public void method_11012() {
        this.field_11865 = true;
    }

    public void method_10996() {
        this.field_11865 = false;
    }

    protected void method_11007(class_11372 view) {
    }

    protected void method_11014(class_11368 view) {
    }

    // Host save and load: write the block entity's data into a view and read it back.
    public final void write(class_11372 view) {
        method_11007(view);
    }

    public final void read(class_11368 view) {
        method_11014(view);
    }
}
