// Stand-in for Minecraft's Item (intermediary class_1792).
package net.minecraft;

import net.fabricmc.fabric.api.item.v1.FabricItem;
import org.jetbrains.annotations.Nullable;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

// The host calls the use/tick/bar methods below; they are no-op or pass by default.
public class class_1792 implements class_1935, FabricItem {
    public static final class_2960 field_8006 = class_2960.method_60656("base_attack_damage");
    public static final class_2960 field_8001 = class_2960.method_60656("base_attack_speed");

    private final class_5321<class_1792> registryKey;
    private final Map<class_9331<?>, Object> components;

    public class_1792(class_1793 settings) {
        this.registryKey = Objects.requireNonNull(settings.registryKey, "Item id not set");
        this.components = Collections.unmodifiableMap(new LinkedHashMap<>(settings.components));
    }

    @Override
    public class_1792 method_8389() {
        return this;
    }

    // The default components every stack of this item starts with.
    Map<class_9331<?>, Object> defaultComponents() {
        return components;
    }

    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        return class_1269.field_5811;
    }

    public class_1269 method_7884(class_1838 context) {
        return class_1269.field_5811;
    }

    public void method_7888(class_1799 stack, class_3218 world, class_1297 entity, @Nullable class_1304 slot) {
    }

    public boolean method_7840(class_1799 stack, class_1937 world, class_1309 user, int remainingUseTicks) {
        return false;
    }

    public int method_7881(class_1799 stack, class_1309 user) {
        // This stub always returns 0. Minecraft's returns the consume time when the stack carries
        // a consumable component.
        return 0;
    }

    public class_1839 method_7853(class_1799 stack) {
        return class_1839.field_8952;
    }

    public boolean method_7886(class_1799 stack) {
        return stack.method_7942();
    }

    public boolean method_31567(class_1799 stack) {
        return stack.method_7986();
    }

    /**
     * Unlike Minecraft, the result is not clamped to 0..13 here. Because method_7919 keeps damage
     * within 0..max, it still falls in that range: damage 0 of 250 gives 13, and damage 250 gives
     * 0.
     */
    public int method_31569(class_1799 stack) {
        return Math.round(13.0F - stack.method_7919() * 13.0F / stack.method_7936());
    }

    // Green to red as the stack wears down (hue from 1/3 to 0).
    public int method_31571(class_1799 stack) {
        int max = stack.method_7936();
        float f = Math.max(0.0F, (max - stack.method_7919()) / (float) max);
        return hueToRgb(f / 3.0F);
    }

    // Full saturation and value.
    private static int hueToRgb(float hue) {
        float h = (hue - (float) Math.floor(hue)) * 6.0F;
        int sector = (int) h;
        float t = h - sector;
        float r, g, b;
        switch (sector) {
            case 0 -> { r = 1; g = t; b = 0; }
            case 1 -> { r = 1 - t; g = 1; b = 0; }
            case 2 -> { r = 0; g = 1; b = t; }
            case 3 -> { r = 0; g = 1 - t; b = 1; }
            case 4 -> { r = t; g = 0; b = 1; }
            default -> { r = 1; g = 0; b = 1 - t; }
        }
        return ((int) (r * 255) << 16) | ((int) (g * 255) << 8) | (int) (b * 255);
    }

    @Override
    public String toString() {
        return registryKey.method_29177().toString();
    }

    public static class class_1793 {
        private final Map<class_9331<?>, Object> components = new LinkedHashMap<>();
        private class_5321<class_1792> registryKey;

        public class_1793() {
            // This stub starts with only these four defaults. Minecraft's settings begin with more
            // default components, such as lore and repair cost.
            components.put(class_9334.field_50071, 64);
            components.put(class_9334.RARITY, class_1814.field_8906);
            components.put(class_9334.field_49633, class_9304.field_49385);
            components.put(class_9334.field_49636, class_9285.field_49326);
        }

        public class_1793 method_63686(class_5321<class_1792> key) {
            this.registryKey = key;
            return this;
        }

        // Names the item "block.<ns>.<path>" in the host; no name is kept here.
        public class_1793 method_63685() {
            return this;
        }

        public <T> class_1793 method_57349(class_9331<T> type, T value) {
            components.put(type, value);
            return this;
        }

        public class_1793 method_57348(class_9285 modifiers) {
            return method_57349(class_9334.field_49636, modifiers);
        }

        public class_1793 method_7889(int maxCount) {
            return method_57349(class_9334.field_50071, maxCount);
        }

        public class_1793 method_7895(int maxDamage) {
            method_57349(class_9334.field_50072, maxDamage);
            method_7889(1);
            return method_57349(class_9334.field_49629, 0);
        }

        public class_1793 method_7894(class_1814 rarity) {
            return method_57349(class_9334.RARITY, rarity);
        }

        public class_1793 method_24359() {
            // This stub marks the item with a FIRE_RESISTANT unit value. Minecraft's sets a
            // damage-resistant component that names the fire damage-type tag.
            return method_57349(class_9334.FIRE_RESISTANT, class_3902.field_17274);
        }

        public class_1793 method_61647(class_6862<class_1792> repairItems) {
            return method_57349(class_9334.REPAIRABLE, class_7923.method_62715(class_7923.field_41178).method_46735(repairItems));
        }

        public class_1793 method_61649(int enchantability) {
            return method_57349(class_9334.ENCHANTABLE, enchantability);
        }

        public class_1793 method_66331(class_9886 material, class_6862<class_2248> effectiveBlocks, float attackDamage, float attackSpeed, float disableBlockingForSeconds) {
            return material.applyToolSettings(this, effectiveBlocks, attackDamage, attackSpeed, disableBlockingForSeconds);
        }

        public class_1793 method_66333(class_9886 material, float attackDamage, float attackSpeed) {
            return material.applySwordSettings(this, attackDamage, attackSpeed);
        }

        public class_1793 method_66332(class_1741 material, class_8051 type) {
            return material.applySettings(this, type);
        }
    }

    public interface class_9635 {
    }
}
