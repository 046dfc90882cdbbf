// Stand-in for Minecraft's ClickableWidget (intermediary class_339).
package net.minecraft;

public abstract class class_339 implements class_4068, class_364, class_6379 {
    protected int field_22758;   // width
    protected int field_22759;   // height
    private int x;
    private int y;
    private class_2561 message;
    public boolean field_22763 = true;   // active
    public boolean field_22764 = true;   // visible

    public class_339(int x, int y, int width, int height, class_2561 message) {
        this.x = x;
        this.y = y;
        this.field_22758 = width;
        this.field_22759 = height;
        this.message = message;
    }

    // render: drawing does nothing.
    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
    }

    public int method_46426() {
        return x;
    }

    public int method_46427() {
        return y;
    }

    public void method_46421(int x) {
        this.x = x;
    }

    public void method_46419(int y) {
        this.y = y;
    }

    public int method_25368() {
        return field_22758;
    }

    public int method_25364() {
        return field_22759;
    }

    public void method_25358(int width) {
        this.field_22758 = width;
    }

    public class_2561 method_25369() {
        return message;
    }
}
