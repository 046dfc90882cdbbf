// Stand-in for Minecraft's GameEvent (intermediary class_5712).
package net.minecraft;

// Game events are emitted as no-ops; the entries exist so the mod can name them.
public class class_5712 {
    private static final class_2378<class_5712> REGISTRY = new class_2370<>(class_5321.method_29180(class_2960.method_60656("game_event")));

    public static final class_6880.class_6883<class_5712> field_28733 = register("block_change");
    public static final class_6880.class_6883<class_5712> field_28739 = register("equip");
    public static final class_6880.class_6883<class_5712> field_45787 = register("unequip");

    private class_5712() {
    }

    private static class_6880.class_6883<class_5712> register(String name) {
        return class_2378.method_47985(REGISTRY, class_2960.method_60656(name), new class_5712());
    }

    public record class_7397(class_1297 comp_713, class_2680 comp_714) {
        public static class_7397 method_43286(class_1297 sourceEntity, class_2680 affectedState) {
            return new class_7397(sourceEntity, affectedState);
        }
    }
}
