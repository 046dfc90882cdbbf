// Stand-in for Minecraft's EntityAttributes (intermediary class_5134).
package net.minecraft;

public class class_5134 {
    // The attribute registry (the real one is Registries.ATTRIBUTE); entries get their vanilla ids.
    public static final class_2370<class_1320> REGISTRY =
            new class_2370<>(class_5321.method_29180(class_2960.method_60656("attribute")));

    public static final class_6880<class_1320> field_23716 = register("max_health", 20.0);
    public static final class_6880<class_1320> field_23719 = register("movement_speed", 0.7);
    public static final class_6880<class_1320> field_23721 = register("attack_damage", 2.0);
    public static final class_6880<class_1320> field_23723 = register("attack_speed", 4.0);
    public static final class_6880<class_1320> field_23728 = register("jump_strength", 0.42);

    private static class_6880<class_1320> register(String id, double fallback) {
        // Each attribute gets only a name and a default here, while Minecraft's built-in
        // attributes also carry minimum and maximum bounds.
        return class_2378.method_47985(REGISTRY, class_2960.method_60656(id), new class_1320("attribute.name." + id, fallback));
    }
}
