// Stand-in for Minecraft's Items (intermediary class_1802).
package net.minecraft;

// The vanilla items the mod names (plus air, the item of an empty stack), registered in the item
// registry as minecraft:<id>. Block items here are plain items with block-style names.
public class class_1802 {
    public static final class_1792 field_8162 = register("air", settings("air", true));
    public static final class_1792 field_8535 = register("sponge", settings("sponge", true));
    public static final class_1792 field_17515 = register("wither_rose", settings("wither_rose", true));
    public static final class_1792 field_28656 = register("hanging_roots", settings("hanging_roots", true));
    public static final class_1792 field_8840 = register("dragon_egg", settings("dragon_egg", true).method_7894(class_1814.field_8904));
    public static final class_1792 field_43193 = register("sniffer_egg", settings("sniffer_egg", true).method_7894(class_1814.field_8907));
    public static final class_1792 field_27063 = register("amethyst_shard", settings("amethyst_shard"));
    public static final class_1792 field_8477 = register("diamond", settings("diamond"));
    public static final class_1792 field_8687 = register("emerald", settings("emerald"));
    public static final class_1792 field_8759 = register("lapis_lazuli", settings("lapis_lazuli"));
    /**
     * Only durability is set here. The game's diamond sword also carries attack damage and speed
     * modifiers, a tool component, and repair and enchanting data.
     */
    public static final class_1792 field_8802 = register("diamond_sword", settings("diamond_sword").method_7895(1561));
    /**
     * Only durability and the equip slot are set here. The game's helmet also carries armour and
     * toughness attribute modifiers.
     */
    public static final class_1792 field_8805 = register("diamond_helmet", settings("diamond_helmet").method_7895(363).method_57349(class_9334.field_54196, new class_10192(class_1304.field_6169, null, java.util.Optional.of(asset("diamond")))));
    public static final class_1792 field_8175 = register("saddle", settings("saddle").method_7889(1).method_57349(class_9334.field_54196, new class_10192(class_1304.field_55946, null, java.util.Optional.of(asset("saddle")))));
    public static final class_1792 field_8894 = register("blaze_rod", settings("blaze_rod"));
    public static final class_1792 field_8794 = register("ink_sac", settings("ink_sac"));
    public static final class_1792 field_8137 = register("nether_star", settings("nether_star").method_7894(class_1814.field_8907).method_57349(class_9334.field_49641, true));
    public static final class_1792 field_8639 = register("firework_rocket", settings("firework_rocket").method_57349(class_9334.field_49616, new class_9284(1, java.util.List.of())));
    public static final class_1792 field_8598 = register("enchanted_book", settings("enchanted_book").method_7889(1).method_7894(class_1814.field_8907).method_57349(class_9334.field_49643, class_9304.field_49385).method_57349(class_9334.field_49641, true));
    public static final class_1792 field_8434 = register("prismarine_crystals", settings("prismarine_crystals"));
    public static final class_1792 field_8864 = register("nautilus_shell", settings("nautilus_shell").method_7894(class_1814.field_8907));
    public static final class_1792 field_18138 = register("leather_horse_armor", settings("leather_horse_armor").method_7889(1).method_57349(class_9334.field_54196, new class_10192(class_1304.field_48824, null, java.util.Optional.of(asset("leather")))));
    /**
     * This is the base item class with durability only, so none of the game's shield blocking
     * behaviour is present.
     */
    public static final class_1792 field_8255 = register("shield", settings("shield").method_7895(336));
    public static final class_1792 field_8833 = register("elytra", settings("elytra").method_7895(432).method_7894(class_1814.field_8907).method_57349(class_9334.field_54196, new class_10192(class_1304.field_6174, null, java.util.Optional.of(asset("elytra")))));
    /**
     * This is the base item class, not the game's spawn egg type bound to an entity. The same
     * holds for the other spawn eggs below.
     */
    public static final class_1792 field_8769 = register("elder_guardian_spawn_egg", settings("elder_guardian_spawn_egg"));
    public static final class_1792 field_40865 = register("ender_dragon_spawn_egg", settings("ender_dragon_spawn_egg"));
    public static final class_1792 field_38219 = register("warden_spawn_egg", settings("warden_spawn_egg"));
    public static final class_1792 field_40867 = register("wither_spawn_egg", settings("wither_spawn_egg"));
    public static final class_1792 field_28410 = register("glow_ink_sac", settings("glow_ink_sac"));
    public static final class_1792 field_38974 = register("disc_fragment_5", settings("disc_fragment_5").method_7894(class_1814.field_8907));
    public static final class_1792 field_38746 = register("echo_shard", settings("echo_shard").method_7894(class_1814.field_8907));
    public static final class_1792 field_47315 = register("trial_key", settings("trial_key"));
    public static final class_1792 field_47831 = register("wolf_armor", settings("wolf_armor").method_7895(64).method_57349(class_9334.field_54196, new class_10192(class_1304.field_48824, null, java.util.Optional.of(asset("armadillo_scute")))));
    public static final class_1792 field_50139 = register("ominous_trial_key", settings("ominous_trial_key"));

    private static class_1792.class_1793 settings(String id) {
        return settings(id, false);
    }

    private static class_1792.class_1793 settings(String id, boolean block) {
        class_1792.class_1793 settings = new class_1792.class_1793()
                .method_63686(class_5321.method_29179(class_7924.field_41197, class_2960.method_60656(id)));
        return block ? settings.method_63685() : settings;
    }

    private static class_5321<class_10394> asset(String id) {
        return class_5321.method_29179(class_10191.field_55214, class_2960.method_60656(id));
    }

    private static class_1792 register(String id, class_1792.class_1793 settings) {
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_60656(id), new class_1792(settings));
    }
}
