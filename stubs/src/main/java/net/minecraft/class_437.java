// Stand-in for Minecraft's Screen (intermediary class_437).
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class class_437 implements class_364, class_4068 {
    protected final class_310 field_22787;    // client
    protected final class_327 field_22793;    // textRenderer
    public int field_22789;                   // width
    public int field_22790;                   // height
    private final List<class_364> children = new ArrayList<>();
    private final List<class_4068> drawables = new ArrayList<>();
    private final List<class_6379> selectables = new ArrayList<>();

    protected class_437(class_2561 title) {
        this(class_310.method_1551(), class_310.method_1551().field_1772, title);
    }

    /**
     * The title is dropped here, while Minecraft's Screen keeps it for getTitle and narration.
     */
    protected class_437(class_310 client, class_327 textRenderer, class_2561 title) {
        this.field_22787 = client;
        this.field_22793 = textRenderer;
    }

    // init(width, height) as the host calls it on setScreen: rebuilds the children.
    public final void method_25423(int width, int height) {
        this.field_22789 = width;
        this.field_22790 = height;
        method_37067();
        method_25426();
    }

    protected void method_25426() {
    }

    public List<? extends class_364> method_25396() {
        return Collections.unmodifiableList(children);
    }

    protected <T extends class_364 & class_4068 & class_6379> T method_37063(T drawableElement) {
        drawables.add(drawableElement);
        children.add(drawableElement);
        selectables.add(drawableElement);
        return drawableElement;
    }

    protected void method_37067() {
        children.clear();
        drawables.clear();
        selectables.clear();
    }

    // Drawing does nothing but still walks the drawables as the host does.
    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        for (class_4068 d : drawables) {
            d.method_25394(context, mouseX, mouseY, delta);
        }
    }

    public void method_25432() {
    }
}
