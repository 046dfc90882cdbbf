// Stand-in for Minecraft's Blocks (intermediary class_2246).
package net.minecraft;

import java.util.function.Function;

// The vanilla blocks the mod names, registered as minecraft:<name>.
public final class class_2246 {
    public static final class_2248 field_10124 = register("air", s -> new class_2248(s.method_22488()));
    /**
     * Hardness, resistance, sound and most other settings stay at their defaults here. In the game
     * bedrock is unbreakable and obsidian very hard, and grass, farmland, dirt path, cobweb, iron
     * bars and lava are subclasses with behaviour of their own.
     */
    public static final class_2248 field_9987 = register("bedrock", class_2248::new);
    public static final class_2248 field_10566 = register("dirt", class_2248::new);
    public static final class_2248 field_10253 = register("coarse_dirt", class_2248::new);
    public static final class_2248 field_28685 = register("rooted_dirt", class_2248::new);
    public static final class_2248 field_10219 = register("grass_block", class_2248::new);
    public static final class_2248 field_10194 = register("dirt_path", s -> new class_2248(s.method_22488()));
    public static final class_2248 field_10362 = register("farmland", s -> new class_2248(s.method_22488()));
    public static final class_2248 field_10343 = register("cobweb", s -> new class_2248(s.method_22488()));
    public static final class_2248 field_10540 = register("obsidian", class_2248::new);
    public static final class_2248 field_10576 = register("iron_bars", s -> new class_2248(s.method_22488()));
    public static final class_2248 field_10164 = register("lava", s -> new class_2248(s.method_22488()));
    public static final class_2248 field_10135 = register("prismarine", class_2248::new);
    public static final class_2248 field_10006 = register("prismarine_bricks", class_2248::new);

    private class_2246() {
    }

    private static class_2248 register(String name, Function<class_4970.class_2251, class_2248> factory) {
        class_5321<class_2248> key = class_5321.method_29179(class_7924.field_41254, class_2960.method_60656(name));
        return class_2378.method_39197(class_7923.field_41175, key, factory.apply(class_4970.class_2251.method_9637().method_63500(key)));
    }
}
