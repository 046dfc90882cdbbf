/*
 * Gives an item a lifetime kept in the SUMMONED_ITEM_DURABILITY component rather than in vanilla
 * damage, plus block-use behaviour driven by a lookup table. While the item sits in a player's
 * inventory on the server, method_7888 lowers the component's current value at a configured tick
 * interval. Once current reaches zero, method_7888 plays a sound and shrinks the stack. The three
 * bar methods read the same component for bar visibility, width and colour. Using the item on a
 * block looks the block up in TILLING_ACTIONS and tests the entry's predicate; on success it plays
 * a sound and, on the server only, runs the entry's consumer.
 */
package net.garvovo.chancechoice.item.custom;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Maps;
import com.mojang.datafixers.util.Pair;

import java.util.Map;
import java.util.UUID;
import java.util.function.Consumer;
import java.util.function.Predicate;

import net.garvovo.chancechoice.component.ModDataComponentTypes;
import net.garvovo.chancechoice.component.SummonedItemDurabilityComponent;
import net.garvovo.chancechoice.config.Config;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1838;
import net.minecraft.class_1935;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5712;

import org.jetbrains.annotations.Nullable;

public class SummonedPaxelItem extends class_1792 {
    public SummonedPaxelItem(class_1792.class_1793 settings) {
        super(settings);
    }

    /**
     * The lookup uses the clicked state's block, not the state itself, so every state of a listed
     * block gets the same entry. An unlisted block or a failing predicate returns field_5811 with
     * no sound and no change.
     */
    @Override
    public class_1269 method_7884(class_1838 context) {
        class_1937 world = context.method_8045();
        class_2338 blockPos = context.method_8037();

        Pair<Predicate<class_1838>, Consumer<class_1838>> pair = TILLING_ACTIONS.get(world.method_8320(blockPos).method_26204());
        if (pair == null) {
            return class_1269.field_5811;
        } else {
            Predicate<class_1838> predicate = pair.getFirst();
            Consumer<class_1838> consumer = pair.getSecond();
            if (predicate.test(context)) {
                class_1657 playerEntity = context.method_8036();
                // The sound is played on both sides. Only the consumer, which writes the block and
                // emits the game event, is held to the server by the method_8608 check. field_5812
                // is returned on both sides.
                world.method_8396(playerEntity, blockPos, class_3417.field_14846, class_3419.field_15245, 1.0F, 1.0F);
                if (!world.method_8608()) {
                    consumer.accept(context);
                }

                return class_1269.field_5812;
            } else {
                return class_1269.field_5811;
            }
        }
    }

    /**
     * Only players are handled, and a non-player holder returns before super is called. An empty
     * stack only has its component removed. A stack without the component is never counted down
     * and never expires.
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
                    // With summonedItemBrightnessDecreaseTicks at 20, a point is lost only on
                    // ticks where method_75260 is a multiple of 20, and only while field_6252 is
                    // unset and method_68878 returns false. The config value must not be zero,
                    // since % by zero throws ArithmeticException. Each loss writes a new component
                    // with the same total and uuid.
                    if (world.method_75260() % Config.summonedItemBrightnessDecreaseTicks == 0 && !player.method_68878()) {
                        stack.method_57379(ModDataComponentTypes.SUMMONED_ITEM_DURABILITY, new SummonedItemDurabilityComponent(current - 1, total, uuid));
                    }
                } else {
                    // This is reached on a tick after current has hit zero. The null source lets
                    // all nearby players hear the sound, and then the stack shrinks by one.
                    world.method_8396(null, entity.method_24515(), class_3417.field_26979, class_3419.field_15248, 1.0f, 1.0f);
                    stack.method_7934(1);
                }
            }
        }

        super.method_7888(stack, world, entity, slot);
    }

    /**
     * The bar is visible only while current is below total, so a full item or one without the
     * component shows no bar.
     */
    @Override
    public boolean method_31567(class_1799 stack) {
        SummonedItemDurabilityComponent durability = stack.method_58694(ModDataComponentTypes.SUMMONED_ITEM_DURABILITY);
        return durability != null && durability.current() < durability.total();
    }

    /**
     * Scales current to 0..13 with rounding: 5 of a total of 10 gives 13*5/10 = 6.5, which rounds
     * to 7. A total of 0 returns 0 instead of dividing by zero.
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
     * Colour is chosen by the fraction left: 0.75 and above gives 0xDAA520, 0.5 up to 0.75 gives
     * 0xFFFF00, 0.25 up to 0.5 gives 0xFFFFFF, and below 0.25 gives 0x808080. For example, 3 of 8
     * = 0.375 gives 0xFFFFFF, the same value returned when there is no component or the total is
     * 0.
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
     * Returns true only when the item type changes, so the per-tick component rewrites on the same
     * item do not trigger the hand update animation.
     */
    @Override
    public boolean allowComponentsUpdateAnimation(class_1657 player, class_1268 hand, class_1799 oldStack, class_1799 newStack) {
        return oldStack.method_7909() != newStack.method_7909();
    }

    /**
     * The returned consumer sets the clicked position to result with flags 11, then emits a
     * field_28733 game event there, attributed to the using player and the new state.
     */
    public static Consumer<class_1838> createTillAction(class_2680 result) {
        return context -> {
            context.method_8045().method_8652(context.method_8037(), result, 11);
            context.method_8045().method_43276(class_5712.field_28733, context.method_8037(), class_5712.class_7397.method_43286(context.method_8036(), result));
        };
    }

    /**
     * Does the same as createTillAction, then drops a new one-count stack of droppedItem out of
     * the clicked face.
     */
    public static Consumer<class_1838> createTillAndDropAction(class_2680 result, class_1935 droppedItem) {
        return context -> {
            context.method_8045().method_8652(context.method_8037(), result, 11);
            context.method_8045().method_43276(class_5712.field_28733, context.method_8037(), class_5712.class_7397.method_43286(context.method_8036(), result));
            class_2248.method_36992(context.method_8045(), context.method_8037(), context.method_8038(), new class_1799(droppedItem));
        };
    }

    /**
     * Passes only when the clicked face is not the bottom face and the block directly above the
     * clicked one is air.
     */
    public static boolean canTillFarmland(class_1838 context) {
        return context.method_8038() != class_2350.field_11033 && context.method_8045().method_8320(context.method_8037().method_10084()).method_26215();
    }

    /**
     * ImmutableMap.of throws at class load if a key is duplicated, and its contents are copied
     * into a HashMap that can still be changed at runtime. Four of the five entries use
     * canTillFarmland with a plain conversion; the last always passes and uses the drop variant.
     */
    protected static final Map<class_2248, Pair<Predicate<class_1838>, Consumer<class_1838>>> TILLING_ACTIONS = Maps.newHashMap(
            ImmutableMap.of(class_2246.field_10219, Pair.of(SummonedPaxelItem::canTillFarmland, createTillAction(class_2246.field_10362.method_9564())), class_2246.field_10194, Pair.of(SummonedPaxelItem::canTillFarmland, createTillAction(class_2246.field_10362.method_9564())), class_2246.field_10566, Pair.of(SummonedPaxelItem::canTillFarmland, createTillAction(class_2246.field_10362.method_9564())), class_2246.field_10253, Pair.of(SummonedPaxelItem::canTillFarmland, createTillAction(class_2246.field_10566.method_9564())), class_2246.field_28685, Pair.of(itemUsageContext -> true, createTillAndDropAction(class_2246.field_10566.method_9564(), class_1802.field_28656)))
    );
}
