// Stand-in for Minecraft's StatusEffects (intermediary class_1294).
package net.minecraft;

// The vanilla effects the mod names, registered in the status effect registry as minecraft:<id>.
public class class_1294 {
    public static final class_6880<class_1291> field_5904 = register("speed", class_4081.field_18271, 0x33EBFF);
    public static final class_6880<class_1291> field_5909 = register("slowness", class_4081.field_18272, 0x8BAFE0);
    public static final class_6880<class_1291> field_5917 = register("haste", class_4081.field_18271, 0xD9C043);
    public static final class_6880<class_1291> field_5901 = register("mining_fatigue", class_4081.field_18272, 0x4A4217);
    public static final class_6880<class_1291> field_5910 = register("strength", class_4081.field_18271, 0xFFC700);
    public static final class_6880<class_1291> field_5915 = register("instant_health", class_4081.field_18271, 0xF82423);
    public static final class_6880<class_1291> field_5921 = register("instant_damage", class_4081.field_18272, 0xA9656A);
    public static final class_6880<class_1291> field_5913 = register("jump_boost", class_4081.field_18271, 0xFDFF84);
    public static final class_6880<class_1291> field_5916 = register("nausea", class_4081.field_18272, 0x551D4A);
    public static final class_6880<class_1291> field_5924 = register("regeneration", class_4081.field_18271, 0xCD5CAB);
    public static final class_6880<class_1291> field_5907 = register("resistance", class_4081.field_18271, 0x9146F0);
    public static final class_6880<class_1291> field_5918 = register("fire_resistance", class_4081.field_18271, 0xFF9900);
    public static final class_6880<class_1291> field_5923 = register("water_breathing", class_4081.field_18271, 0x98DAC0);
    public static final class_6880<class_1291> field_5905 = register("invisibility", class_4081.field_18271, 0xF6F6F6);
    public static final class_6880<class_1291> field_5919 = register("blindness", class_4081.field_18272, 0x1F1F23);
    public static final class_6880<class_1291> field_5925 = register("night_vision", class_4081.field_18271, 0xC2FF66);
    public static final class_6880<class_1291> field_5903 = register("hunger", class_4081.field_18272, 0x587653);
    public static final class_6880<class_1291> field_5911 = register("weakness", class_4081.field_18272, 0x484D48);
    public static final class_6880<class_1291> field_5899 = register("poison", class_4081.field_18272, 0x87A363);
    public static final class_6880<class_1291> field_5920 = register("wither", class_4081.field_18272, 0x736156);
    public static final class_6880<class_1291> field_5914 = register("health_boost", class_4081.field_18271, 0xF87D23);
    public static final class_6880<class_1291> field_5898 = register("absorption", class_4081.field_18271, 0x2552A5);
    public static final class_6880<class_1291> field_5922 = register("saturation", class_4081.field_18271, 0xF82423);
    public static final class_6880<class_1291> field_5912 = register("glowing", class_4081.field_18273, 0x94A061);
    public static final class_6880<class_1291> field_5926 = register("luck", class_4081.field_18271, 0x59C106);
    public static final class_6880<class_1291> field_5908 = register("unluck", class_4081.field_18272, 0xC0A44D);
    public static final class_6880<class_1291> field_5906 = register("slow_falling", class_4081.field_18271, 0xF3CFB9);
    public static final class_6880<class_1291> field_5927 = register("conduit_power", class_4081.field_18271, 0x1DC2D1);
    public static final class_6880<class_1291> field_5900 = register("dolphins_grace", class_4081.field_18271, 0x88A3BE);
    public static final class_6880<class_1291> field_16595 = register("bad_omen", class_4081.field_18273, 0x0B6138);
    public static final class_6880<class_1291> field_18980 = register("hero_of_the_village", class_4081.field_18271, 0x44FF44);
    public static final class_6880<class_1291> field_38092 = register("darkness", class_4081.field_18272, 0x292721);
    public static final class_6880<class_1291> field_50118 = register("wind_charged", class_4081.field_18272, 0xBDC9FF);
    public static final class_6880<class_1291> field_50119 = register("weaving", class_4081.field_18272, 0x78695A);
    public static final class_6880<class_1291> field_50120 = register("oozing", class_4081.field_18272, 0x99FFA3);
    public static final class_6880<class_1291> field_50121 = register("infested", class_4081.field_18272, 0x8C9B8C);

    /**
     * Each entry is a plain class_1291 with no attribute modifiers or special behaviour, whereas
     * in the game speed, strength and others change attributes and the instant effects are their
     * own subclass.
     */
    private static class_6880<class_1291> register(String id, class_4081 category, int color) {
        return class_2378.method_47985(class_7923.field_41174, class_2960.method_60656(id), new class_1291(category, color));
    }
}
