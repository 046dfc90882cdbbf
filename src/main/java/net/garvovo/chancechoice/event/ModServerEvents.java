/*
 * Registers three Fabric callbacks in registerModEvents; each call registers them again. The
 * attack-entity callback and the second block-break callback share the same durability rule for
 * stacks tagged SUMMONED that carry SUMMONED_ITEM_DURABILITY. Above zero, current drops by one
 * while total and uuid are kept; otherwise the stack shrinks by one and a sound plays at the
 * player. The first block-break callback reacts to breaking a ChanceTableBlockEntity that still
 * has linked UUIDs, with a sound, four particles and a message.
 */
package net.garvovo.chancechoice.event;

import java.util.UUID;

import net.garvovo.chancechoice.block.entity.custom.ChanceTableBlockEntity;
import net.garvovo.chancechoice.component.ModDataComponentTypes;
import net.garvovo.chancechoice.component.SummonedItemDurabilityComponent;
import net.garvovo.chancechoice.util.ModTags;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1799;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5819;

public class ModServerEvents {
    public static void registerModEvents() {
        // Every path returns class_1269.field_5811, so this callback returns the same value
        // whether or not durability changed.
        AttackEntityCallback.EVENT.register((player, world, hand, entity, hitResult) -> {
            class_1799 stack = player.method_5998(hand);

            if(!stack.method_31573(ModTags.Items.SUMMONED))
                return class_1269.field_5811 ;

            SummonedItemDurabilityComponent durability = stack.method_58694(ModDataComponentTypes.SUMMONED_ITEM_DURABILITY);

            if(durability == null)
                return class_1269.field_5811 ;

            int current = durability.current();
            int total = durability.total();
            UUID uuid = durability.uuid();

            // A stack with current 2 goes to 1, then 0, and the next hit shrinks it. So N is the
            // number of decrements before removal, and any current of 0 or below shrinks at once.
            if (current > 0) {
                // Reduce durability by 1 and update the component
                stack.method_57379(ModDataComponentTypes.SUMMONED_ITEM_DURABILITY, new SummonedItemDurabilityComponent(current - 1, total, uuid));

                // Sync the changed item with the player
                player.method_6122(hand, stack);
            } else {
                // Durability depleted: remove the item
                stack.method_7934(1);
                // Passing null as the first argument plays the sound at the player's block
                // position.
                player.method_73183().method_8396(null, player.method_24515(), class_3417.field_26979, class_3419.field_15248, 1.0F, 1.0F);
            }
            return class_1269.field_5811;
        });

        PlayerBlockBreakEvents.AFTER.register((world, playerEntity, blockPos, blockState, blockEntity) -> {
            if(world instanceof class_3218 serverWorld) {
                if (blockEntity instanceof ChanceTableBlockEntity be) {
                    // Tables with no linked UUIDs break with no sound, particles or message.
                    if(!be.getLinkedUUIDs().isEmpty()) {
                        serverWorld.method_8396(null, blockPos, class_3417.field_26966,
                                class_3419.field_15245, 1.0F, 1.0F);

                        // All four particles start at the block's integer corner coordinates, with
                        // count 1 and fresh random values from method_43058 for the x and z
                        // arguments.
                        for (int i = 0; i < 4; i++) {
                            serverWorld.method_65096(class_2398.field_28478, blockPos.method_10263(), blockPos.method_10264(), blockPos.method_10260(),
                                    1, class_5819.method_43047().method_43058(), 1.0, class_5819.method_43047().method_43058(), 0.0);
                        }

                        playerEntity.method_7353(class_2561.method_43471(
                                "block.chancechoice.chance_table.on_clear_players"), true);
                    }
                }
            }
        });

        // Only the field_5808 hand is checked, so a SUMMONED stack held in the other hand never
        // loses durability from block breaking.
        PlayerBlockBreakEvents.AFTER.register((world, playerEntity, blockPos, blockState, blockEntity) -> {
            class_1799 stack = playerEntity.method_5998(class_1268.field_5808);

            if(!stack.method_31573(ModTags.Items.SUMMONED))
                return;

            SummonedItemDurabilityComponent durability = stack.method_58694(ModDataComponentTypes.SUMMONED_ITEM_DURABILITY);

            if(durability == null)
                return;

            int current = durability.current();
            int total = durability.total();
            UUID uuid = durability.uuid();

            // This follows the same decrement-or-shrink rule as the attack callback. This listener
            // returns nothing, so it cannot change the break itself.
            if (current > 0) {
                // Reduce durability by 1 and update the component
                stack.method_57379(ModDataComponentTypes.SUMMONED_ITEM_DURABILITY, new SummonedItemDurabilityComponent(current - 1, total, uuid));

                // Sync the changed item with the player
                playerEntity.method_6122(class_1268.field_5808, stack);
            } else {
                // Durability depleted: remove the item
                stack.method_7934(1);
                playerEntity.method_73183().method_8396(null, playerEntity.method_24515(), class_3417.field_26979, class_3419.field_15248, 1.0F, 1.0F);
            }
        });
    }
}
