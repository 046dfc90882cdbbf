// Stand-in for Minecraft's Registries (intermediary class_7923).
package net.minecraft;

import com.mojang.serialization.MapCodec;

/**
 * Eleven registries plus the root are created here, far fewer than in Minecraft's Registries, so a
 * lookup of any other registry through the root finds nothing.
 */
public class class_7923 {
    // The registry of the static registries, looked up by class_5455.
    public static final class_2378<class_2378<?>> field_41167 = new class_2370<>(class_5321.method_29180(class_2960.method_60656("root")));

    public static final class_2378<class_1792> field_41178 = create(class_7924.field_41197);
    public static final class_2378<class_2248> field_41175 = create(class_7924.field_41254);
    public static final class_2378<class_1299<?>> field_41177 = create(class_7924.field_41266);
    public static final class_2378<class_1291> field_41174 = create(key("mob_effect"));
    public static final class_2378<class_1842> field_41179 = create(key("potion"));
    public static final class_2378<class_2591<?>> field_41181 = create(key("block_entity_type"));
    public static final class_2378<class_3852> field_41195 = create(class_7924.field_41234);
    public static final class_2378<class_4158> field_41128 = create(class_7924.field_41212);
    public static final class_2378<class_3414> field_41172 = create(key("sound_event"));
    public static final class_2378<class_9331<?>> field_49658 = create(key("data_component_type"));
    public static final class_2378<MapCodec<? extends class_2794>> field_41157 = create(key("chunk_generator"));

    // As after the host's bootstrap, the vanilla effects are registered before anything reads the registry.
    static {
        java.util.Objects.requireNonNull(class_1294.field_5904);
    }

    private static <T> class_5321<class_2378<T>> key(String path) {
        return class_5321.method_29180(class_2960.method_60656(path));
    }

    @SuppressWarnings("unchecked")
    private static <T> class_2378<T> create(class_5321<class_2378<T>> key) {
        class_2370<T> registry = new class_2370<>(key);
        ((class_2370<class_2378<?>>) field_41167).add((class_5321<class_2378<?>>) (Object) key, registry);
        return registry;
    }

    public static <T> class_7871<T> method_62715(class_2378<T> registry) {
        return registry;
    }
}
