package net.garvovo.chancechoice.block.custom;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.class_1264;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1887;
import net.minecraft.class_1890;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_4970;
import net.minecraft.class_5455;
import net.minecraft.class_6880;
import net.minecraft.class_7924;

/**
 * Broken without Silk Touch, it drops up to three enchanted books with random enchantments.
 */
public class EnchantedBookshelfBlock extends class_2248 {
    public EnchantedBookshelfBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    public class_2680 method_9576(class_1937 world, class_2338 pos, class_2680 state, class_1657 player) {
        // When the block is broken, except by a player in creative mode
        if (world instanceof class_3218 serverWorld && !player.method_68878()) {
            // The server registry manager is needed to look up enchantments; the client gets no
            // drops.
            class_5455 registryManager = serverWorld.method_30349();
            // Fetch the Silk Touch enchantment from the registry
            class_6880<class_1887> silkTouch = registryManager.method_46759(class_7924.field_41265)
                    .get()
                    .method_10223(class_2960.method_60656("silk_touch"))
                    .get();
            // With Silk Touch only the block drops; without it, the books below drop too
            if (class_1890.method_8225(silkTouch, player.method_6047()) == 0) {
                // First, create three enchanted books to be dropped
                class_1799[] books = new class_1799[3];
                for(int i = 0; i < 3; i++) {
                    books[i] = new class_1799(class_1802.field_8598);
                }
                // Enchantment selection logic
                // Get the enchantments from the enchantment registry
                List<class_1887> allEnchantments = new ArrayList<>(registryManager.method_46759(class_7924.field_41265)
                        .orElseThrow()
                        .method_10220()
                        // Skip enchantments whose description contains "illegal" or "error"
                        .filter(enchantment -> !enchantment.comp_2686().getString().toLowerCase().contains("illegal")
                            && !enchantment.comp_2686().getString().toLowerCase().contains("error"))
                        .toList());
                // Shuffle the enchantments and pick up to three of them
                Collections.shuffle(allEnchantments);
                // Fewer than three eligible enchantments means fewer books; unused book stacks are
                // never dropped.
                for(int i = 0; i < 3 && i < allEnchantments.size(); i++) {
                    class_1887 enchantment = allEnchantments.get(i);
                    // Level ranges inclusively from 1 to the enchantment's max, so one with max 1
                    // is always level 1.
                    int level = serverWorld.field_9229.method_39332(1, enchantment.method_8183());
                    // Add the random enchantment and level to the book
                    books[i].method_7978(registryManager.method_46759(class_7924.field_41265).get().method_47983(enchantment), level);
                    // Drop the book as an item
                    class_1264.method_5449(world, pos.method_10263(), pos.method_10264(), pos.method_10260(), books[i]);
                }
            }
        }
        // The parent break logic still runs afterwards, so the block's normal drops and effects
        // also happen.
        return super.method_9576(world, pos, state, player);
    }
}
