// Stand-in for Minecraft's TextFieldWidget (intermediary class_342).
package net.minecraft;

public class class_342 extends class_339 {
    private String text = "";
    private int maxLength = 32;
    private boolean editable = true;
    private int selectionStart;
    private int selectionEnd;

    public class_342(class_327 textRenderer, int x, int y, int width, int height, class_2561 text) {
        super(x, y, width, height, text);
    }

    // setText: cut to the max length, cursor to the end.
    public void method_1852(String text) {
        // No text predicate or change listener runs here, unlike Minecraft's setText, which checks
        // one and notifies the other.
        this.text = text.length() > maxLength ? text.substring(0, maxLength) : text;
        this.selectionStart = this.selectionEnd = this.text.length();
    }

    public String method_1882() {
        return text;
    }

    // setMaxLength: cuts the current text when it is longer.
    public void method_1880(int maxLength) {
        this.maxLength = maxLength;
        if (text.length() > maxLength) {
            method_1852(text.substring(0, maxLength));
        }
    }

    // setDrawsBackground; nothing is drawn.
    public void method_1856(boolean drawsBackground) {
    }

    public void method_1888(boolean editable) {
        this.editable = editable;
    }

    // write (as typing does): replaces the selection at the cursor with the typed text, within the max length.
    public void method_1867(String typed) {
        if (!editable) {
            return;
        }
        int start = Math.min(selectionStart, selectionEnd);
        int end = Math.max(selectionStart, selectionEnd);
        int room = maxLength - text.length() + (end - start);
        String insert = typed.length() > room ? typed.substring(0, Math.max(0, room)) : typed;
        text = text.substring(0, start) + insert + text.substring(end);
        selectionStart = selectionEnd = start + insert.length();
    }
}
