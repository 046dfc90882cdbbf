// Stand-in for Minecraft's DataComponentTypes (intermediary class_9334).
package net.minecraft;

import com.mojang.serialization.Codec;

// Vanilla component types, registered in the data component type registry as minecraft:<id>.
// Types without codecs here are kept in memory only (not saved, not sent).
public class class_9334 {
    public static final class_9331<Integer> field_50071 = register("max_stack_size", Codec.INT, class_9135.field_49675); // MAX_STACK_SIZE
    public static final class_9331<Integer> field_50072 = register("max_damage", Codec.INT, class_9135.field_49675); // MAX_DAMAGE
    public static final class_9331<Integer> field_49629 = register("damage", Codec.INT, class_9135.field_49675); // DAMAGE
    /**
     * In Minecraft this and the other null-codec types below have both codecs; here they are
     * neither saved nor sent.
     */
    public static final class_9331<class_3902> field_49630 = register("unbreakable", null, null); // UNBREAKABLE
    public static final class_9331<class_9304> field_49633 = register("enchantments", null, null); // ENCHANTMENTS
    public static final class_9331<class_9285> field_49636 = register("attribute_modifiers", null, null); // ATTRIBUTE_MODIFIERS
    public static final class_9331<Boolean> field_49641 = register("enchantment_glint_override", Codec.BOOL, class_9135.field_48547); // ENCHANTMENT_GLINT_OVERRIDE
    public static final class_9331<class_9304> field_49643 = register("stored_enchantments", null, null); // STORED_ENCHANTMENTS
    public static final class_9331<class_9282> field_49644 = register("dyed_color", Codec.INT.xmap(class_9282::new, class_9282::comp_2384),
            class_9135.field_49675.method_56432(class_9282::new, class_9282::comp_2384)); // DYED_COLOR
    public static final class_9331<class_9284> field_49616 = register("fireworks", null, null); // FIREWORKS
    public static final class_9331<class_9424> field_50077 = register("tool", null, null); // TOOL
    public static final class_9331<class_10192> field_54196 = register("equippable", null, null); // EQUIPPABLE
    public static final class_9331<class_10590> field_55878 = register("weapon", null, null); // WEAPON
    // Intermediary names of these are not known here; plain names.
    public static final class_9331<class_1814> RARITY = register("rarity", null, null);
    /**
     * Minecraft's damage_resistant holds a damage-type tag, not a unit value.
     */
    public static final class_9331<class_3902> FIRE_RESISTANT = register("damage_resistant", null, null);
    public static final class_9331<Integer> ENCHANTABLE = register("enchantable", Codec.INT, class_9135.field_49675);
    public static final class_9331<class_6885<class_1792>> REPAIRABLE = register("repairable", null, null);

    private static <T> class_9331<T> register(String id, Codec<T> codec, class_9139<? super class_9129, T> packetCodec) {
        class_9331.class_9332<T> builder = class_9331.method_57873();
        if (codec != null) builder.method_57881(codec);
        if (packetCodec != null) builder.method_57882(packetCodec);
        return class_2378.method_10230(class_7923.field_49658, class_2960.method_60656(id), builder.method_57880());
    }
}
