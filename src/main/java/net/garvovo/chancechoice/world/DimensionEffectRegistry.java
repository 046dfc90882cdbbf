/*
 * Adds an entry to a static Map held by class_5294, found by reflection. Each register call runs
 * findEffectsMap again; nothing is cached. The lookup first tries three field names in order, then
 * falls back to scanning every declared field.
 */
package net.garvovo.chancechoice.world;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;
import net.minecraft.class_5294;

/**
 * Registers dimension effects in DimensionEffects' internal map.
 *
 * <p>Uses reflection to locate the static map regardless of field name.
 */
@Environment(EnvType.CLIENT)
public final class DimensionEffectRegistry {
    private DimensionEffectRegistry() {}

    private static Map<class_2960, class_5294> findEffectsMap() {
        Class<?> cls = class_5294.class;
        // Try common names first
        String[] candidateNames = new String[]{"BY_IDENTIFIER", "EFFECTS", "field_38779"};
        for (String name : candidateNames) {
            try {
                Field f = cls.getDeclaredField(name);
                if (!Map.class.isAssignableFrom(f.getType())) continue;
                if (!Modifier.isStatic(f.getModifiers())) continue;
                f.setAccessible(true);
                // The target is null because only static fields reach this point.
                Object val = f.get(null);
                @SuppressWarnings("unchecked")
                Map<class_2960, class_5294> map = (Map<class_2960, class_5294>) val;
                return map;
            } catch (NoSuchFieldException ignored) {
            } catch (Throwable t) {
                // Any failure other than a missing field name stops the search here, so neither
                // the later names nor the fallback scan are tried.
                throw new RuntimeException("Failed to access DimensionEffects field '" + name + "'", t);
            }
        }

        // Fallback: scan declared fields and pick the first static Map field
        for (Field f : cls.getDeclaredFields()) {
            if (!Modifier.isStatic(f.getModifiers())) continue;
            if (!Map.class.isAssignableFrom(f.getType())) continue;
            try {
                f.setAccessible(true);
                Object val = f.get(null);
                // A null static value fails this check, so that field is skipped.
                if (!(val instanceof Map)) continue;
                @SuppressWarnings("unchecked")
                Map<class_2960, class_5294> map = (Map<class_2960, class_5294>) val;
                return map;
            } catch (Throwable ignored) {
            }
        }

        // Reached when no static Map-typed field held a non-null value.
        throw new RuntimeException("Could not locate DimensionEffects map on " + cls.getName());
    }

    public static void register(class_2960 id, class_5294 effects) {
        Map<class_2960, class_5294> map = findEffectsMap();
        // If the id is already present, its existing effects are replaced.
        map.put(id, effects);
    }
}
