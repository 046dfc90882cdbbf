/*
 * Item used on a chance table block entity to manage its linked players. For a linked user, a
 * sneaking use clears all links and a plain use toggles the lock, each with a message, sound and
 * particles. Users who aren't linked only get a refusal or a no-op message. The linked-user branch
 * sends a TotemAnimationS2CPacket and, unless method_68878 is true, starts
 * Config.chanceTableItemUseCooldownTicks of cooldown and uses up one item.
 */
package net.garvovo.chancechoice.item.custom;

import net.garvovo.chancechoice.block.entity.custom.ChanceTableBlockEntity;
import net.garvovo.chancechoice.config.Config;
import net.garvovo.chancechoice.network.TotemAnimationS2CPacket;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1269;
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

public class BlankDeckItem extends class_1792 {
    public BlankDeckItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1269 method_7884(class_1838 context) {
        class_1937 world = context.method_8045();
        class_2338 pos = context.method_8037();
        class_2586 be = world.method_8321(pos);

        // Anything other than a ChanceTableBlockEntity in a class_3218 world gets field_5811.
        // Every path below returns field_52422.
        if (!(world instanceof class_3218 serverWorld) || !(be instanceof ChanceTableBlockEntity chanceTable)) {
            return class_1269.field_5811;
        }

        class_3222 player = (class_3222) context.method_8036();
        boolean hasLinks = !chanceTable.getLinkedUUIDs().isEmpty();
        boolean isLinked = chanceTable.isLinked(player);
        boolean isLocked = chanceTable.isLocked();
        boolean sneaking = player.method_5715();

        // Decision table for a linked user: sneaking on an unlocked table clears the links, and a
        // plain use flips the lock either way. A sneaking use on a locked table matches no inner
        // branch, yet it still falls through to the packet, cooldown and item use below.
        if (hasLinks && isLinked) {
            if (sneaking && !isLocked) {
                chanceTable.unlinkAll();
                player.method_7353(class_2561.method_43471("block.chancechoice.chance_table.on_clear_players"), true);
                playParticles(serverWorld, pos, class_2398.field_22246, class_3417.field_21949);
            } else if (!sneaking && !isLocked) {
                chanceTable.setLocked(true);
                player.method_7353(class_2561.method_43471("block.chancechoice.chance_table.on_lock"), true);
                playParticles(serverWorld, pos, class_2398.field_11215, class_3417.field_26958);
            } else if (!sneaking && isLocked) {
                chanceTable.setLocked(false);
                player.method_7353(class_2561.method_43471("block.chancechoice.chance_table.on_unlock"), true);
                playParticles(serverWorld, pos, class_2398.field_28479, class_3417.field_26954);
            }
            // Built from method_46651(1) of the held stack before method_7934 lowers its count.
            ServerPlayNetworking.send(player, new TotemAnimationS2CPacket(context.method_8041().method_46651(1)));
            if (!player.method_68878()) {
                player.method_7357().method_62835(context.method_8041(), Config.chanceTableItemUseCooldownTicks);
                context.method_8041().method_7934(1);
            }
            return class_1269.field_52422;
        } else if (hasLinks && !isLinked && !sneaking) {
            player.method_7353(class_2561.method_43471("block.chancechoice.chance_table.cannot_lock"), true);
            return class_1269.field_52422;
        } else if (!isLinked && sneaking) {
            player.method_7353(class_2561.method_43471("block.chancechoice.chance_table.cannot_clear_players"), true);
            return class_1269.field_52422;
        }
        // Left for the remaining cases, such as a plain use on a table with no linked UUIDs by a
        // user that isLinked rejects.
        player.method_7353(class_2561.method_43471("block.chancechoice.chance_table.nothing_happened"), true);
        return class_1269.field_52422;
    }

    /**
     * Plays the sound once at the block, then spawns 20 particles around its top centre. If
     * method_43058 yields values in [0,1), the X and Z offsets fall in [-0.6,0.6), Y lies 0.5 to
     * 1.5 above the block, and upward velocity is 0.02 to 0.07. A roll of 0.75 gives offsetX (0.75
     * - 0.5) * 1.2 = 0.3.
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
            world.method_65096(particle, pos.method_10263() + 0.5 + offsetX, pos.method_10264() + offsetY, pos.method_10260() + 0.5 + offsetZ, 0, velocityX, velocityY, velocityZ, 1.0);
        }
    }
}
