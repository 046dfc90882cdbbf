/*
 * Gives an item a lifetime kept in the SUMMONED_ITEM_DURABILITY component instead of vanilla
 * damage. While the item is in a player's inventory on the server, method_7888 lowers current by
 * one at a configured tick interval. Once current is zero, it plays a sound and shrinks the stack.
 * The three bar methods turn the same component into bar visibility, width and colour.
 */
package net.garvovo.chancechoice.item.custom;

import java.util.UUID;

import net.garvovo.chancechoice.component.ModDataComponentTypes;
import net.garvovo.chancechoice.component.SummonedItemDurabilityComponent;
import net.garvovo.chancechoice.config.Config;
import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.jetbrains.annotations.Nullable;

public class SummonedSwordItem extends class_1792 {


    public SummonedSwordItem(class_1792.class_1793 settings) {
        super(settings);
    }

    /**
     * Only a change of item type animates, so the component rewrites made at each countdown step
     * leave the hand still.
     */
    @Override
    public boolean allowComponentsUpdateAnimation(class_1657 player, class_1268 hand, class_1799 oldStack, class_1799 newStack) {
        return oldStack.method_7909() != newStack.method_7909();
    }

    /**
     * The bar is hidden when the component is absent or current equals total.
     */
    @Override
    public boolean method_31567(class_1799 stack) {
        SummonedItemDurabilityComponent durability = stack.method_58694(ModDataComponentTypes.SUMMONED_ITEM_DURABILITY);
        return durability != null && durability.current() < durability.total();
    }

    /**
     * For example, 7 of 20 gives 13*7/20 = 4.55, which rounds to 5. A total of 0 returns 0 rather
     * than dividing.
     */
    @Override
    public int method_31569(class_1799 stack) {
        SummonedItemDurabilityComponent durability = stack.method_58694(ModDataComponentTypes.SUMMONED_ITEM_DURABILITY);

        if (durability != null && durability.total() > 0) {
            return Math.round(13.0f * durability.current() / durability.total());
        } else {
            return 0;
        }
    }

    /**
     * Thresholds are checked from the top down: a fraction of exactly 0.5 gives 0xFFFF00, and 0.2
     * falls through to 0x808080.
     */
    @Override
    public int method_31571(class_1799 stack) {
        SummonedItemDurabilityComponent durability = stack.method_58694(ModDataComponentTypes.SUMMONED_ITEM_DURABILITY);

        if (durability != null && durability.total() > 0) {
            float percent = (float) durability.current() / durability.total();

            if (percent >= 0.75f) {
                return 0xDAA520;
            } else if (percent >= 0.5f) {
                return 0xFFFF00;
            } else if (percent >= 0.25f) {
                return 0xFFFFFF;
            } else {
                return 0x808080;
            }
        } else {
            return 0xFFFFFF;
        }
    }

    /**
     * Non-player holders are ignored entirely, skipping super as well, and an empty stack only
     * loses its component.
     */
    @Override
    public void method_7888(class_1799 stack, class_3218 world, class_1297 entity, @Nullable class_1304 slot) {
        if (!(entity instanceof class_1657 player)) return;

        if (stack.method_7960()) {
            stack.method_57381(ModDataComponentTypes.SUMMONED_ITEM_DURABILITY);
            return;
        }

        if (!world.method_8608() && !player.field_6252) {
            SummonedItemDurabilityComponent durability = stack.method_58694(ModDataComponentTypes.SUMMONED_ITEM_DURABILITY);
            if (durability != null) {
                int current = durability.current();
                int total = durability.total();
                UUID uuid = durability.uuid();

                // Loses one point every configured number of ticks and vanishes once empty
                if (current > 0) {
                    // With the config value at 40, current drops only when method_75260 is
                    // divisible by 40, and only while field_6252 is unset and method_68878 is
                    // false. A value of zero cannot be used, because % would throw.
                    if (world.method_75260() % Config.summonedItemBrightnessDecreaseTicks == 0 && !player.method_68878()) {
                        stack.method_57379(ModDataComponentTypes.SUMMONED_ITEM_DURABILITY, new SummonedItemDurabilityComponent(current - 1, total, uuid));
                    }
                } else {
                    // Runs on a tick after current has reached zero. With a null source the sound
                    // reaches all nearby players, and then the stack shrinks by one.
                    world.method_8396(null, entity.method_24515(), class_3417.field_26979, class_3419.field_15248, 1.0f, 1.0f);
                    stack.method_7934(1);
                }
            }
        }

        super.method_7888(stack, world, entity, slot);
    }
}
