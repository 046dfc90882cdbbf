// Stand-in for Minecraft's OptionListWidget (intermediary class_353; an ElementListWidget of option rows).
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.Nullable;

public class class_353 extends class_339 {
    private static final int HEADER_HEIGHT = 33;
    private static final int ROW_WIDTH = 310;
    protected final int field_22741;         // itemHeight
    private final List<class_354> entries = new ArrayList<>();
    @Nullable private class_354 focused;

    public class_353(class_310 client, int width, class_4667 optionsScreen) {
        super(0, HEADER_HEIGHT, width, Math.max(0, optionsScreen.field_22790 - 2 * HEADER_HEIGHT), class_2561.method_43470(""));
        this.field_22741 = 25;
    }

    // addEntry: appends and lays the row out; returns its index.
    protected int method_25321(class_354 entry) {
        entries.add(entry);
        layout();
        return entries.size() - 1;
    }

    public List<class_354> method_25396() {
        return Collections.unmodifiableList(entries);
    }

    // The focused row, if any.
    @Nullable
    public class_354 method_25336() {
        // This is always null here because nothing in this stub sets focused, whereas Minecraft's
        // list updates its focus as rows are clicked or tabbed to.
        return focused;
    }

    // Rows sit one under another, centred, ROW_WIDTH wide (not scrolled).
    private void layout() {
        int left = method_46426() + (method_25368() - ROW_WIDTH) / 2;
        for (int i = 0; i < entries.size(); i++) {
            class_354 e = entries.get(i);
            e.x = left;
            e.y = method_46427() + 4 + i * field_22741;
            e.width = ROW_WIDTH;
            e.height = field_22741 - 4;
        }
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        layout();
        for (class_354 e : entries) {
            // Every row is drawn with hovered false, whatever the mouse position, where
            // Minecraft's list passes whether the mouse is over that row.
            e.method_25343(context, mouseX, mouseY, false, delta);
        }
    }

    // WidgetEntry: one row of the option list holding its widgets.
    public static class class_354 implements class_364 {
        private final List<class_339> widgets;
        int x;
        int y;
        int width;
        int height;

        protected class_354(List<class_339> widgets, @Nullable class_437 screen) {
            this.widgets = List.copyOf(widgets);
        }

        // render: draws nothing beyond its widgets.
        public void method_25343(class_332 context, int mouseX, int mouseY, boolean hovered, float delta) {
            for (class_339 w : widgets) {
                w.method_25394(context, mouseX, mouseY, delta);
            }
        }

        public List<? extends class_364> method_25396() {
            return widgets;
        }

        public List<? extends class_6379> method_37025() {
            return widgets;
        }

        public int method_46426() {
            return x;
        }

        public int method_46427() {
            return y;
        }

        // getContentWidth
        public int method_73387() {
            return width;
        }

        // getContentHeight
        public int method_73384() {
            return height;
        }
    }
}
