// Stand-in for Minecraft's PlayerEntity (intermediary class_1657).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

// A player: inventory (holding the main hand), abilities, item cooldowns and XP levels.
// Messages sent to it are kept: chat in chatMessages, action-bar (overlay) in overlayMessages.
public abstract class class_1657 extends class_1309 {
    private final String name;
    private final class_1661 inventory = new class_1661(this);
    private final class_1656 abilities = new class_1656();
    private final class_1796 itemCooldownManager = new class_1796();

    // experienceLevel
    public int field_7520;

    public final List<class_2561> chatMessages = new ArrayList<>();
    public final List<class_2561> overlayMessages = new ArrayList<>();

    protected class_1657(class_1937 world, String name) {
        super(class_1299.field_6097, world);
        this.name = name;
    }

    public class_1661 method_31548() {
        return inventory;
    }

    public class_1656 method_31549() {
        return abilities;
    }

    public class_1796 method_7357() {
        return itemCooldownManager;
    }

    public boolean method_68878() {
        return abilities.field_7477;
    }

    public void method_7353(class_2561 message, boolean overlay) {
        (overlay ? overlayMessages : chatMessages).add(message);
    }

    // Levels never go below 0.
    public void method_7316(int levels) {
        this.field_7520 = Math.max(0, this.field_7520 + levels);
    }

    // Statistics are not kept.
    public void method_7259(class_3445<?> stat) {
    }

    @Override
    public String method_5820() {
        return name;
    }

    public class_2561 method_5477() {
        return class_2561.method_43470(name);
    }

    @Override
    public float method_5751() {
        return this.method_5715() ? 1.27f : 1.62f;
    }

    @Override
    public class_3419 method_5634() {
        return class_3419.field_15248;
    }

    // The main hand is the selected inventory slot.
    @Override
    public class_1799 method_6118(class_1304 slot) {
        if (slot == class_1304.field_6173) {
            return inventory.method_7391();
        }
        return super.method_6118(slot);
    }

    @Override
    public void method_5673(class_1304 slot, class_1799 stack) {
        if (slot == class_1304.field_6173) {
            inventory.method_5447(inventory.getSelectedSlot(), stack);
        } else {
            super.method_5673(slot, stack);
        }
    }

    // Ticks the held items, as the host's inventory update does.
    @Override
    public void method_5773() {
        super.method_5773();
        inventory.method_7381();
    }
}
