// Stand-in for Minecraft's DrawContext (intermediary class_332).
package net.minecraft;

public class class_332 {
    // drawTextWithShadow; draws nothing.
    public void method_27535(class_327 textRenderer, class_2561 text, int x, int y, int color) {
    }
}
