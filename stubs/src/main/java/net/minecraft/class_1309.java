// Stand-in for Minecraft's LivingEntity (intermediary class_1309).
package net.minecraft;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import com.mojang.serialization.Codec;
import org.jetbrains.annotations.Nullable;

// Health, status effects, equipment and item use. Effects do not tick down; AI is not run.
public abstract class class_1309 extends class_1297 {
    private final Map<class_6880<class_1291>, class_1293> activeStatusEffects = new LinkedHashMap<>();
    private final Map<class_1304, class_1799> equipment = new EnumMap<>(class_1304.class);
    private final Map<class_6880<class_1320>, class_1324> attributes = new HashMap<>();
    private final class_4095<?> brain = new class_4095<>();
    private float health = 20.0f;
    @Nullable
    private class_1309 attacker;
    @Nullable
    private class_1268 activeHand;
    private class_1799 activeItemStack = class_1799.field_8037;
    private int itemUseTimeLeft;

    public boolean field_6252;

    protected class_1309(class_1299<? extends class_1309> type, class_1937 world) {
        super(type, world);
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
    }

    @Override
    public void method_5773() {
        super.method_5773();
        // Counting down stops at zero; unlike Minecraft, reaching zero never finishes the use or
        // calls the item's finish hook.
        if (method_6115() && itemUseTimeLeft > 0) {
            itemUseTimeLeft--;
        }
    }

    // Health

    public float method_6032() {
        return health;
    }

    public void method_6033(float health) {
        this.health = Math.max(0.0f, Math.min(health, method_6063()));
    }

    public float method_6063() {
        class_1324 maxHealth = attributes.get(class_5134.field_23716);
        return maxHealth == null ? 20.0f : (float) maxHealth.method_6194();
    }

    public boolean method_29504() {
        return health <= 0.0f;
    }

    // Takes the damage off the health; the source is not looked at.
    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        if (method_29504()) {
            return false;
        }
        // Unlike Minecraft, armor, resistance, absorption and invulnerability ticks never lessen
        // the amount, and no attacker is recorded.
        method_6033(health - amount);
        return true;
    }

    /**
     * The attacker field is never assigned here, so this and method_49107 always give null.
     */
    @Nullable
    public class_1309 method_6065() {
        return attacker;
    }

    @Nullable
    public class_1309 method_49107() {
        return attacker;
    }

    // Pushes the entity away from (x, z), as a hit does.
    public void method_6005(double strength, double x, double z) {
        if (strength <= 0.0) {
            return;
        }
        double length = Math.sqrt(x * x + z * z);
        double pushX = length < 1.0E-4 ? 0.0 : x / length * strength;
        double pushZ = length < 1.0E-4 ? 0.0 : z / length * strength;
        class_243 velocity = method_18798();
        // Unlike Minecraft, knockback resistance is not applied and the upward push is added even
        // when off the ground.
        method_18800(velocity.field_1352 / 2.0 - pushX, Math.min(0.4, velocity.field_1351 / 2.0 + strength), velocity.field_1350 / 2.0 - pushZ);
    }

    // Attributes

    public class_1324 method_5996(class_6880<class_1320> attribute) {
        return attributes.computeIfAbsent(attribute, class_1324::new);
    }

    // Status effects

    public Map<class_6880<class_1291>, class_1293> method_6088() {
        return activeStatusEffects;
    }

    public boolean method_6059(class_6880<class_1291> effect) {
        return activeStatusEffects.containsKey(effect);
    }

    @Nullable
    public class_1293 method_6112(class_6880<class_1291> effect) {
        return activeStatusEffects.get(effect);
    }

    public boolean method_6092(class_1293 effect) {
        return method_37222(effect, null);
    }

    // A new effect is added; an existing one is replaced when the new one is stronger or longer.
    public boolean method_37222(class_1293 effect, @Nullable class_1297 source) {
        class_6880<class_1291> type = effect.method_5579();
        class_1293 old = activeStatusEffects.get(type);
        // Unlike Minecraft, which upgrades the old instance in place and first checks whether the
        // entity can have the effect, the new one replaces it.
        if (old == null || isStronger(effect, old)) {
            activeStatusEffects.put(type, effect);
            return true;
        }
        return false;
    }

    private static boolean isStronger(class_1293 effect, class_1293 old) {
        if (effect.method_5578() != old.method_5578()) {
            return effect.method_5578() > old.method_5578();
        }
        if (old.method_5584() == -1) {
            return false;
        }
        return effect.method_5584() == -1 || effect.method_5584() > old.method_5584();
    }

    public boolean method_6016(class_6880<class_1291> effect) {
        return activeStatusEffects.remove(effect) != null;
    }

    public boolean method_6012() {
        boolean any = !activeStatusEffects.isEmpty();
        activeStatusEffects.clear();
        return any;
    }

    // Equipment and hands

    public class_1799 method_6118(class_1304 slot) {
        return equipment.getOrDefault(slot, class_1799.field_8037);
    }

    public void method_5673(class_1304 slot, class_1799 stack) {
        equipment.put(slot, stack);
    }

    public class_1799 method_5998(class_1268 hand) {
        return method_6118(hand == class_1268.field_5808 ? class_1304.field_6173 : class_1304.field_6171);
    }

    public void method_6122(class_1268 hand, class_1799 stack) {
        method_5673(hand == class_1268.field_5808 ? class_1304.field_6173 : class_1304.field_6171, stack);
    }

    public class_1799 method_6047() {
        return method_6118(class_1304.field_6173);
    }

    // Protected in the host; widened (accesswidener).
    public boolean method_44201(class_1304 slot) {
        return slot == class_1304.field_6169 || slot == class_1304.field_6174 || slot == class_1304.field_6172 || slot == class_1304.field_6166;
    }

    // Protected in the host; widened (accesswidener). The sound of the component's equip.
    public class_6880<class_3414> method_66667(class_1304 slot, class_1799 stack, class_10192 equippable) {
        return equippable.comp_3175();
    }

    // Item use

    public void method_6019(class_1268 hand) {
        class_1799 stack = method_5998(hand);
        if (!stack.method_7960() && !method_6115()) {
            this.activeHand = hand;
            this.activeItemStack = stack;
            this.itemUseTimeLeft = stack.method_7909().method_7881(stack, this);
        }
    }

    public boolean method_6115() {
        return !activeItemStack.method_7960();
    }

    public class_1799 method_6030() {
        return activeItemStack;
    }

    public class_1268 method_6058() {
        return activeHand == null ? class_1268.field_5808 : activeHand;
    }

    // Releases the used item (e.g. a drawn bow), which calls its item's stopped-using hook.
    public void method_6075() {
        class_1799 stack = activeItemStack;
        if (!stack.method_7960()) {
            stack.method_7909().method_7840(stack, method_73183(), this, itemUseTimeLeft);
        }
        method_6021();
    }

    public void method_6021() {
        this.activeHand = null;
        this.activeItemStack = class_1799.field_8037;
        this.itemUseTimeLeft = 0;
    }

    // AI memory

    public class_4095<?> method_18868() {
        return brain;
    }

    @Override
    protected void method_5749(class_11368 view) {
        // Only health round-trips; unlike Minecraft, status effects and attributes are neither
        // saved nor loaded.
        this.health = view.method_71426("Health", Codec.FLOAT).orElse(20.0f);
    }

    @Override
    protected void method_5652(class_11372 view) {
        view.method_71468("Health", Codec.FLOAT, health);
    }
}
