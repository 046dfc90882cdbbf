// Stand-in for Minecraft's NoteBlockInstrument (intermediary class_2766).
package net.minecraft;

public enum class_2766 {
    field_12653("basedrum");

    private final String name;

    class_2766(String name) {
        this.name = name;
    }

    public String method_15434() {
        return name;
    }
}
