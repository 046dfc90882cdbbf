// Stand-in for Minecraft's DyeColor (intermediary class_1767).
package net.minecraft;

import java.util.Map;

public enum class_1767 {
    field_7952("white", 0xF9FFFE, 0xF0F0F0),
    field_7946("orange", 0xF9801D, 0xEB8844),
    field_7958("magenta", 0xC74EBD, 0xC354CD),
    field_7951("light_blue", 0x3AB3DA, 0x6689D3),
    field_7947("yellow", 0xFED83D, 0xDECF2A),
    field_7961("lime", 0x80C71F, 0x41CD34),
    field_7954("pink", 0xF38BAA, 0xD88198),
    field_7944("gray", 0x474F52, 0x434343),
    field_7967("light_gray", 0x9D9D97, 0xABABAB),
    field_7955("cyan", 0x169C9C, 0x287697),
    field_7945("purple", 0x8932B8, 0x7B2FBE),
    field_7966("blue", 0x3C44AA, 0x253192),
    field_7957("brown", 0x835432, 0x51301A),
    field_7942("green", 0x5E7C16, 0x3B511A),
    field_7964("red", 0xB02E26, 0xB3312C),
    field_7963("black", 0x1D1D21, 0x1E1B1B);

    private final String name;
    private final int entityColor;
    private final int fireworkColor;

    class_1767(String name, int entityColor, int fireworkColor) {
        this.name = name;
        this.entityColor = 0xFF000000 | entityColor;
        this.fireworkColor = fireworkColor;
    }

    public int method_7789() {
        return ordinal();
    }

    // ARGB with full alpha.
    public int method_7787() {
        return entityColor;
    }

    public int method_7790() {
        return fireworkColor;
    }

    // The two-dye crafting recipes of vanilla, which is what the real method looks up.
    private static final Map<String, class_1767> MIXES = Map.ofEntries(
            Map.entry(pair(field_7966, field_7952), field_7951),
            Map.entry(pair(field_7963, field_7952), field_7944),
            Map.entry(pair(field_7944, field_7952), field_7967),
            Map.entry(pair(field_7942, field_7952), field_7961),
            Map.entry(pair(field_7964, field_7952), field_7954),
            Map.entry(pair(field_7966, field_7942), field_7955),
            Map.entry(pair(field_7966, field_7964), field_7945),
            Map.entry(pair(field_7945, field_7954), field_7958),
            Map.entry(pair(field_7964, field_7947), field_7946));

    private static String pair(class_1767 a, class_1767 b) {
        return a.ordinal() < b.ordinal() ? a.name + "+" + b.name : b.name + "+" + a.name;
    }

    // Mixes as a crafting grid would; with no recipe for the pair, one of the two at random.
    public static class_1767 method_65355(class_3218 world, class_1767 first, class_1767 second) {
        // In this stub the result comes from a fixed table of nine dye pairs. Minecraft's looks
        // the pair up in the world's loaded crafting recipes, so recipes added by data packs
        // change the result there but not here.
        class_1767 mixed = MIXES.get(pair(first, second));
        if (mixed != null) return mixed;
        return world.field_9229.method_43056() ? first : second;
    }
}
