// Stand-in for Minecraft's PlayerInventory (intermediary class_1661).
package net.minecraft;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

// 36 main slots (0-8 the hotbar) and, as slots 36-40, the player's feet, legs, chest, head and
// off-hand equipment. The selected hotbar slot is the main hand.
public class class_1661 implements Iterable<class_1799> {
    private static final int MAIN_SIZE = 36;
    private static final class_1304[] EQUIPMENT_SLOTS = {
            class_1304.field_6166, class_1304.field_6172, class_1304.field_6174, class_1304.field_6169, class_1304.field_6171};

    private final class_1657 player;
    private final class_1799[] main = new class_1799[MAIN_SIZE];
    /**
     * Always 0: unlike Minecraft, nothing here changes the selected slot.
     */
    private int selectedSlot;

    public class_1661(class_1657 player) {
        this.player = player;
        java.util.Arrays.fill(main, class_1799.field_8037);
    }

    public int method_5439() {
        return MAIN_SIZE + EQUIPMENT_SLOTS.length;
    }

    public class_1799 method_5438(int slot) {
        if (slot < MAIN_SIZE) {
            return main[slot];
        }
        return player.method_6118(EQUIPMENT_SLOTS[slot - MAIN_SIZE]);
    }

    public void method_5447(int slot, class_1799 stack) {
        if (slot < MAIN_SIZE) {
            main[slot] = stack;
        } else {
            player.method_5673(EQUIPMENT_SLOTS[slot - MAIN_SIZE], stack);
        }
    }

    public int getSelectedSlot() {
        return selectedSlot;
    }

    public class_1799 method_7391() {
        return main[selectedSlot];
    }

    // Moves as much of the stack as fits into the main slots (same stacks first, then empty
    // ones); the given stack shrinks by what was taken. True when anything was taken.
    public boolean method_7394(class_1799 stack) {
        if (stack.method_7960()) {
            return false;
        }
        int before = stack.method_7947();
        // Unlike Minecraft, which tries the selected slot and the off hand first, merging goes
        // from slot 0 upward.
        for (int i = 0; i < MAIN_SIZE && !stack.method_7960(); i++) {
            class_1799 present = main[i];
            if (!present.method_7960() && class_1799.method_31577(present, stack)) {
                int moved = Math.min(stack.method_7947(), present.method_7914() - present.method_7947());
                if (moved > 0) {
                    present.method_7933(moved);
                    stack.method_7934(moved);
                }
            }
        }
        for (int i = 0; i < MAIN_SIZE && !stack.method_7960(); i++) {
            if (main[i].method_7960()) {
                int moved = Math.min(stack.method_7947(), stack.method_7914());
                main[i] = stack.method_46651(moved);
                stack.method_7934(moved);
            }
        }
        return stack.method_7947() < before;
    }

    // Gives every held stack its inventory tick, as the host does each player tick.
    public void method_7381() {
        if (!(player.method_73183() instanceof class_3218 world)) {
            return;
        }
        for (int i = 0; i < MAIN_SIZE; i++) {
            class_1799 stack = main[i];
            if (!stack.method_7960()) {
                stack.method_7909().method_7888(stack, world, player, i == selectedSlot ? class_1304.field_6173 : null);
            }
        }
        for (class_1304 slot : EQUIPMENT_SLOTS) {
            class_1799 stack = player.method_6118(slot);
            if (!stack.method_7960()) {
                stack.method_7909().method_7888(stack, world, player, slot);
            }
        }
    }

    @Override
    public Iterator<class_1799> iterator() {
        List<class_1799> stacks = new ArrayList<>();
        for (int i = 0; i < method_5439(); i++) {
            stacks.add(method_5438(i));
        }
        return stacks.iterator();
    }
}
