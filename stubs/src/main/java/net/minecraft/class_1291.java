// Stand-in for Minecraft's StatusEffect (intermediary class_1291).
package net.minecraft;

public class class_1291 {
    private final class_4081 category;

    /**
     * The color is dropped here, though the game keeps it for getColor.
     */
    protected class_1291(class_4081 category, int color) {
        this.category = category;
    }

    public class_4081 method_18792() {
        return category;
    }

    // "effect.<namespace>.<path>" from the registry id.
    public String method_5567() {
        class_2960 id = class_7923.field_41174.method_10221(this);
        return id == null ? "effect.unregistered" : "effect." + id.method_12836() + "." + id.method_12832();
    }

    @Override
    public String toString() {
        return method_5567();
    }
}
