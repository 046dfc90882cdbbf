// Stand-in for Minecraft's Enchantments (intermediary class_1893): the vanilla enchantments of the
// data-driven enchantment registry, as plain entries under minecraft:<id>.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_1893 {
    // id -> max level, in the vanilla registry order.
    private static final Map<String, Integer> VANILLA = new LinkedHashMap<>();

    static {
        String[] ids = {"protection", "fire_protection", "feather_falling", "blast_protection", "projectile_protection",
                "respiration", "aqua_affinity", "thorns", "depth_strider", "frost_walker", "binding_curse", "soul_speed",
                "swift_sneak", "sharpness", "smite", "bane_of_arthropods", "knockback", "fire_aspect", "looting",
                "sweeping_edge", "efficiency", "silk_touch", "unbreaking", "fortune", "power", "punch", "flame",
                "infinity", "luck_of_the_sea", "lure", "loyalty", "impaling", "riptide", "channeling", "multishot",
                "quick_charge", "piercing", "density", "breach", "wind_burst", "mending", "vanishing_curse"};
        int[] max = {4, 4, 4, 4, 4, 3, 1, 3, 3, 2, 1, 3, 3, 5, 5, 5, 2, 2, 3, 3, 5, 1, 3, 3, 5, 2, 1, 1, 3, 3, 3, 5, 3,
                1, 1, 3, 4, 5, 4, 3, 1, 1};
        for (int i = 0; i < ids.length; i++) VANILLA.put(ids[i], max[i]);
    }

    // Fills a (new, empty) enchantment registry with the vanilla entries.
    public static void bootstrap(class_2370<class_1887> registry) {
        VANILLA.forEach((id, maxLevel) -> registry.add(
                class_5321.method_29179(class_7924.field_41265, class_2960.method_60656(id)),
                new class_1887(class_2561.method_43471("enchantment.minecraft." + id), maxLevel)));
    }
}
