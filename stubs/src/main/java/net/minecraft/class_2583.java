// Stand-in for Minecraft's Style (intermediary class_2583).
package net.minecraft;

import java.util.Objects;

// Immutable; every with-method returns a new style. Null flags mean "not set".
public final class class_2583 {
    public static final class_2583 field_24360 = new class_2583(null, null, null, null, null, null, null);

    /**
     * Color is kept as a formatting constant, where the real Style holds a text color and also
     * carries shadow color, click and hover events and an insertion, none of which exist here.
     */
    private final class_124 color;
    private final Boolean bold;
    private final Boolean italic;
    private final Boolean underlined;
    private final Boolean strikethrough;
    private final Boolean obfuscated;
    private final class_11719 font;

    private class_2583(class_124 color, Boolean bold, Boolean italic, Boolean underlined, Boolean strikethrough,
                       Boolean obfuscated, class_11719 font) {
        this.color = color;
        this.bold = bold;
        this.italic = italic;
        this.underlined = underlined;
        this.strikethrough = strikethrough;
        this.obfuscated = obfuscated;
        this.font = font;
    }

    public class_2583 method_10977(class_124 formatting) {
        return switch (formatting) {
            case field_1067 -> method_10982(true);
            case field_1056 -> method_10978(true);
            case field_1073 -> new class_2583(color, bold, italic, true, strikethrough, obfuscated, font);
            case field_1055 -> new class_2583(color, bold, italic, underlined, true, obfuscated, font);
            case field_1051 -> new class_2583(color, bold, italic, underlined, strikethrough, true, font);
            case field_1070 -> field_24360;
            default -> new class_2583(formatting, bold, italic, underlined, strikethrough, obfuscated, font);
        };
    }

    public class_2583 method_10982(Boolean bold) {
        return new class_2583(color, bold, italic, underlined, strikethrough, obfuscated, font);
    }

    public class_2583 method_10978(Boolean italic) {
        return new class_2583(color, bold, italic, underlined, strikethrough, obfuscated, font);
    }

    public class_2583 method_27704(class_11719 font) {
        return new class_2583(color, bold, italic, underlined, strikethrough, obfuscated, font);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2583 s && color == s.color && Objects.equals(bold, s.bold) && Objects.equals(italic, s.italic)
                && Objects.equals(underlined, s.underlined) && Objects.equals(strikethrough, s.strikethrough)
                && Objects.equals(obfuscated, s.obfuscated) && Objects.equals(font, s.font);
    }

    @Override
    public int hashCode() {
        return Objects.hash(color, bold, italic, underlined, strikethrough, obfuscated, font);
    }

    @Override
    public String toString() {
        return "Style{color=" + color + ", bold=" + bold + ", italic=" + italic + ", underlined=" + underlined
                + ", strikethrough=" + strikethrough + ", obfuscated=" + obfuscated + ", font=" + font + "}";
    }
}
