// Stand-in for Minecraft's Formatting (intermediary class_124).
package net.minecraft;

/**
 * Only some values are listed, so ordinals and values() differ from the real enum.
 */
public enum class_124 {
    field_1077('2'),  // DARK_GREEN
    field_1079('4'),  // DARK_RED
    field_1065('6'),  // GOLD
    field_1080('7'),  // GRAY
    field_1063('8'),  // DARK_GRAY
    field_1078('9'),  // BLUE
    field_1075('b'),  // AQUA
    field_1061('c'),  // RED
    field_1054('e'),  // YELLOW
    field_1068('f'),  // WHITE
    field_1051('k'),  // OBFUSCATED
    field_1067('l'),  // BOLD
    field_1055('m'),  // STRIKETHROUGH
    field_1073('n'),  // UNDERLINE
    field_1056('o'),  // ITALIC
    field_1070('r');  // RESET

    private final char code;

    class_124(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
