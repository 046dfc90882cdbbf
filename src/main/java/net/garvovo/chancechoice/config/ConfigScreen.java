/*
 * Builds a settings screen by reflecting over Config's static, non-transient fields. Each field
 * gets a label row and a text row: String, number and list values appear as editable text, and
 * anything else appears as a disabled placeholder. fieldInputs links each editable Field to its
 * row. onDone parses the rows back into the statics, reports unparsable ones to the player, writes
 * the file and leaves the screen. The text rows hold only text, so Config is untouched until
 * onDone runs, and cancelling reloads the statics from disk.
 */
package net.garvovo.chancechoice.config;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_353;
import net.minecraft.class_364;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_4667;
import net.minecraft.class_5244;
import net.minecraft.class_6379;

import org.jspecify.annotations.Nullable;

public class ConfigScreen extends class_4667 {
    /**
     * Created anew in each method_25426 call, and it must be assigned before
     * buildEntriesFromConfig adds rows to it.
     */
    private ModOptionListWidget list;

    /**
     * Keys are only the fields whose values onDone can write back, kept in the order the rows were
     * added. Field equality goes by declaring class, name and type, so a rebuild replaces entries
     * instead of adding duplicates.
     */
    private final Map<Field, TextFieldEntry> fieldInputs = new LinkedHashMap<>();

    // UI tuning
    private static final int LABEL_COLOR = 0xFFF9FFFE;
    /**
     * Rows use min(310, screen width - 40), so a narrow screen keeps a 20-pixel margin on each
     * side.
     */
    private static final int FIELD_MAX_WIDTH = 310;
    private static final int FIELD_HEIGHT = 20;
    private static final int ROW_HEIGHT = 36;

    public ConfigScreen(class_437 previous) {
        super(previous, class_310.method_1551().field_1690, class_2561.method_43471("config.chancechoice.title"));
    }

    @Override
    protected void method_25426() {
        // Falls back to the static method_1551 when field_22787 is still null.
        var client = Objects.requireNonNullElseGet(this.field_22787, class_310::method_1551);

        list = new ModOptionListWidget(client, this.field_22789, this, ROW_HEIGHT);
        method_37063(list);

        buildEntriesFromConfig();

        // The two 150-wide buttons sit 8 pixels apart around the center: at width 400 one spans x
        // 46–196 and the other 204–354, both 28 pixels above the bottom edge.
        method_37063(class_4185.method_46430(class_5244.field_24334, b -> onDone())
                .method_46434(this.field_22789 / 2 - 154, this.field_22790 - 28, 150, FIELD_HEIGHT).method_46431());

        method_37063(class_4185.method_46430(class_5244.field_24335, b -> onCancel())
                .method_46434(this.field_22789 / 2 + 4, this.field_22790 - 28, 150, FIELD_HEIGHT).method_46431());
    }

    private void buildEntriesFromConfig() {
        var fields = Config.class.getDeclaredFields();
        for (Field f : fields) {
            // Static fields are the settings, and skipping transient ones drops the GSON instance.
            if (!Modifier.isStatic(f.getModifiers()) || Modifier.isTransient(f.getModifiers())) continue;
            f.setAccessible(true);

            // Find a label key
            String labelKey = null;
            if (f.isAnnotationPresent(ConfigComment.class)) {
                labelKey = f.getAnnotation(ConfigComment.class).value();
            }

            Object value;
            try {
                // Static fields ignore the receiver, so null is passed.
                value = f.get(null);
            } catch (IllegalAccessException e) {
                continue;
            }

            // The annotation key goes through method_43471, while unannotated fields fall back to
            // their raw name through method_43470.
            class_2561 labelText = labelKey != null ? class_2561.method_43471(labelKey) : class_2561.method_43470(f.getName());

            // Add label entry
            list.addCustomEntry(new LabelEntry(this, labelText));

            // Decide widget for value type
            if (value instanceof String s) {
                TextFieldEntry entry = new TextFieldEntry(this, s);
                list.addCustomEntry(entry);
                fieldInputs.put(f, entry);
            } else if (value instanceof Number n) {
                TextFieldEntry entry = new TextFieldEntry(this, n.toString());
                list.addCustomEntry(entry);
                fieldInputs.put(f, entry);
            } else if (value instanceof List<?> l) {
                // A list of "a" and "b" shows as "a,b". An element that itself contains a comma
                // comes back as two elements after saving.
                String joined = l.stream().map(Object::toString).collect(Collectors.joining(","));
                TextFieldEntry entry = new TextFieldEntry(this, joined);
                list.addCustomEntry(entry);
                fieldInputs.put(f, entry);
            } else {
                // Unsupported field types: show as read-only text
                TextFieldEntry entry = new TextFieldEntry(this, "<unsupported>");
                entry.field.method_1888(false);
                list.addCustomEntry(entry);
            }
        }
    }

    // Entries are built in init instead
    @Override
    protected void method_60325() {
    }

    private void onDone() {
        // parse values back into the static Config
        for (var e : fieldInputs.entrySet()) {
            Field f = e.getKey();
            // Every mapped field is parsed again, whether or not its text was edited.
            String text = e.getValue().getText();
            try {
                Class<?> t = f.getType();
                if (t == String.class) {
                    f.set(null, text);
                } else if (t == int.class || t == Integer.class) {
                    f.set(null, Integer.parseInt(text));
                } else if (t == float.class || t == Float.class) {
                    f.set(null, Float.parseFloat(text));
                } else if (List.class.isAssignableFrom(t)) {
                    // Text is split on commas, trimmed, and stripped of empty pieces: "a, ,b"
                    // gives a and b, and blank text gives an empty list.
                    List<String> list = Arrays.stream(text.split(",")).map(String::trim).filter(s -> !s.isEmpty()).collect(Collectors.toCollection(ArrayList::new));
                    f.set(null, list);
                }
            } catch (Exception ex) {
                // report invalid values to the player, if there is one
                var player = Objects.requireNonNullElseGet(this.field_22787, class_310::method_1551).field_1724;
                if (player != null) {
                    // The message uses the Java field name, not the label shown on the screen.
                    player.method_7353(class_2561.method_43470("Invalid value for " + f.getName()), false);
                }
            }
        }

        // Writes even when some fields failed to parse, saving their old values for those.
        Config.writeConfigToFile();

        // close screen
        Objects.requireNonNullElseGet(this.field_22787, class_310::method_1551).method_1507(this.field_21335);
    }

    private void onCancel() {
        // Reloading discards nothing typed, because edits never reached Config, but it does
        // restore the statics to what is on disk.
        Config.loadConfigFromFile();
        Objects.requireNonNullElseGet(this.field_22787, class_310::method_1551).method_1507(this.field_21335);
    }

    @Override
    public void method_25432() {
        // Reloads the statics from the file each time it runs, so they match disk, including a
        // file onDone has just written.
        Config.loadConfigFromFile();
    }

    // Minimal list widget subclass that allows adding custom entries
    private static class ModOptionListWidget extends class_353 {
        private final int rowHeight;

        ModOptionListWidget(class_310 client, int width, class_4667 parent, int rowHeight) {
            super(client, width, parent);
            this.rowHeight = rowHeight;
        }

        public void addCustomEntry(class_353.class_354 entry) {
            // expose protected method
            super.method_25321(entry);
        }

        // Expose methods for focus handling from the parent screen
        public @Nullable class_364 method_25399() {
            return super.method_25336();
        }
    }

    // Simple label-only entry
    private static class LabelEntry extends class_353.class_354 {
        private final ConfigScreen parent;
        private final class_2561 label;

        LabelEntry(ConfigScreen parent, class_2561 label) {
            // Label rows hold no child widgets, as the two empty lists below also show.
            super(Collections.emptyList(), parent);
            this.parent = parent;
            this.label = label;
        }

        @Override
        public void method_25343(class_332 context, int mouseX, int mouseY, boolean hovered, float delta) {
            super.method_25343(context, mouseX, mouseY, hovered, delta);
            // compute text position with vertical centering
            int labelX = this.method_46426() + 10;
            int entryY = this.method_46427();
            int entryHeight = this.method_73384();
            // center text vertically inside the entry; assume default font height ~9
            int textHeight = 9;
            // Halves the spare height around a fixed 9-pixel text height: in a 20-pixel row the
            // label sits 5 pixels below the row's top.
            int labelY = entryY + (entryHeight - textHeight) / 2;
            context.method_27535(parent.field_22793, this.label, labelX, labelY, LABEL_COLOR);
        }

        @Override
        public List<? extends class_364> method_25396() {
            return Collections.emptyList();
        }

        @Override
        public List<? extends class_6379> method_37025() {
            return Collections.emptyList();
        }
    }

    // A row with a text field; the text field is centered under the label
    private static class TextFieldEntry extends class_353.class_354 {
        private final ConfigScreen parent;
        private final class_342 field;

        TextFieldEntry(ConfigScreen parent, String initialText) {
            super(Collections.emptyList(), parent);
            this.parent = parent;
            // create the text field at the allowed width
            this.field = new class_342(parent.field_22793, 0, 0, Math.min(FIELD_MAX_WIDTH, parent.field_22789 - 40), FIELD_HEIGHT, class_2561.method_43470(""));
            this.field.method_1880(2048);
            this.field.method_1852(initialText);
            this.field.method_1856(true);
        }

        String getText() {
            return this.field.method_1882();
        }

        void setText(String s) {
            this.field.method_1852(s);
        }

        @Override
        public void method_25343(class_332 context, int mouseX, int mouseY, boolean hovered, float delta) {
            super.method_25343(context, mouseX, mouseY, hovered, delta);

            // Always update the field width to the allowed max so caret scrolling has space
            int w = Math.min(FIELD_MAX_WIDTH, parent.field_22789 - 40);
            if (w != this.field.method_25368()) {
                this.field.method_25358(w);
            }

            // Center the text field horizontally in the row
            int fieldX = this.method_46426() + (this.method_73387() - this.field.method_25368()) / 2;
            int fieldY = this.method_46427() + (this.method_73384() - this.field.method_25364()) / 2;
            this.field.method_46421(fieldX);
            this.field.method_46419(fieldY);

            // Render the TextFieldWidget (it handles its own background)
            this.field.method_25394(context, mouseX, mouseY, delta);
        }

        // Register the text field as the row's drawable/selectable so entries deliver scroll/focus
        @Override
        public List<? extends class_364> method_25396() {
            return Collections.singletonList(this.field);
        }

        @Override
        public List<? extends class_6379> method_37025() {
            return Collections.singletonList(this.field);
        }
    }
}
