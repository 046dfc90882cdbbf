/*
 * Item that toggles the user's link to a chance table block entity. A linked user is unlinked. An
 * unlinked user is refused on a locked or full table, and otherwise may receive a random effect
 * and is then linked. Refusals play a single sound and return before any cooldown or consumption,
 * while both the link and unlink paths reach the shared cooldown and item use at the end. Feedback
 * goes through playParticles, plus a TotemAnimationS2CPacket when linking.
 */
package net.garvovo.chancechoice.item.custom;

import net.garvovo.chancechoice.block.entity.custom.ChanceTableBlockEntity;
import net.garvovo.chancechoice.config.Config;
import net.garvovo.chancechoice.network.TotemAnimationS2CPacket;
import net.garvovo.chancechoice.util.ChanceTokenHelper;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1269;
import net.minecraft.class_1293;
import net.minecraft.class_1792;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2394;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_4081;

public class ChanceTokenItem extends class_1792 {
    public ChanceTokenItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1269 method_7884(class_1838 context) {
        class_1937 world = context.method_8045();
        class_2338 pos = context.method_8037();
        class_2586 be = world.method_8321(pos);

        // Only a ChanceTableBlockEntity in a class_3218 world is handled; other targets give
        // field_5811.
        if (!(world instanceof class_3218 serverWorld) || !(be instanceof ChanceTableBlockEntity chanceTable)) {
            return class_1269.field_5811;
        }
        // Unlink the player if already linked to the chance table
        class_3222 player = (class_3222) context.method_8036();
        if (chanceTable.isLinked(player)) {
            // Unlinking sends no TotemAnimationS2CPacket, unlike linking, but it still falls
            // through to the cooldown and item use.
            chanceTable.unlinkPlayer(player);
            player.method_7353(class_2561.method_43471("block.chancechoice.chance_table.on_unlink"), true);
            playParticles(serverWorld, pos, class_2398.field_11251, class_3417.field_26970);
        } else {
            // Cannot link to a locked chance table
            if (chanceTable.isLocked()) {
                player.method_7353(class_2561.method_43471("block.chancechoice.chance_table.on_link_when_locked"), true);
                world.method_8396(null, pos, class_3417.field_14808, class_3419.field_15245, 1.0f, 1.0f);
                return class_1269.field_52422;
            }
            // Cannot link to a chance table with too many linked players
            if (chanceTable.getLinkedUUIDs().size() >= Config.chanceTableMaxLinkedPlayers) {
                player.method_7353(class_2561.method_43471("block.chancechoice.chance_table.too_many_players"), true);
                world.method_8396(null, pos, class_3417.field_14808, class_3419.field_15245, 1.0f, 1.0f);
                return class_1269.field_52422;
            }
            // Possibly give the player a random effect
            class_1293 instance = ChanceTokenHelper.applyRandomEffect(player, Config.chanceTableRandomEffectChance);
            // Particles based on the applied effect category
            if (instance != null) {
                // The effect's category picks the feedback: field_18271 and field_18272 each get
                // their own particle and sound, and any other category falls back to the
                // class_2398.field_11215 pair.
                class_4081 category = instance.method_5579().comp_349().method_18792();
                class_2394 particle;
                class_3414 sound;
                if (category == class_4081.field_18271) {
                    particle = class_2398.field_11211;
                    sound = class_3417.field_26980;
                } else if (category == class_4081.field_18272) {
                    particle = class_2398.field_11240;
                    sound = class_3417.field_54539;
                } else {
                    particle = class_2398.field_11215;
                    sound = class_3417.field_21949;
                }
                playParticles(serverWorld, pos, particle, sound);
            }
            // Link the player
            chanceTable.linkPlayer(player);
            playParticles(serverWorld, pos, class_2398.field_17741, class_3417.field_26971);
            player.method_7353(class_2561.method_43471("block.chancechoice.chance_table.on_link"), true);
            ServerPlayNetworking.send(player, new TotemAnimationS2CPacket(context.method_8041().method_46651(1)));
        }
        // Consume the item and trigger cooldown
        if (!player.method_68878()) {
            player.method_7357().method_62835(context.method_8041(), Config.chanceTableItemUseCooldownTicks);
            context.method_8041().method_7934(1);
        }
        return class_1269.field_52422;
    }

    /**
     * Same layout as BlankDeckItem's helper: a sound, then 20 particles with random offsets around
     * the block's top centre. It differs only in passing 1 and 0.0 where that helper passes 0 and
     * 1.0.
     */
    private void playParticles(class_3218 world, class_2338 pos, class_2394 particle, class_3414 sound) {
        world.method_8396(null, pos, sound, class_3419.field_15245, 1.0f, 1.0f);
        for (int i = 0; i < 20; i++) {
            double offsetX = (world.field_9229.method_43058() - 0.5) * 1.2;
            double offsetY = world.field_9229.method_43058() * 1.0 + 0.5;
            double offsetZ = (world.field_9229.method_43058() - 0.5) * 1.2;
            double velocityX = (world.field_9229.method_43058() - 0.5) * 0.05;
            double velocityY = world.field_9229.method_43058() * 0.05 + 0.02;
            double velocityZ = (world.field_9229.method_43058() - 0.5) * 0.05;
            world.method_65096(particle, pos.method_10263() + 0.5 + offsetX, pos.method_10264() + offsetY, pos.method_10260() + 0.5 + offsetZ, 1, velocityX, velocityY, velocityZ, 0.0);
        }
    }
}
