/*
 * Draws a random word of this bag's kind in one of two ways. Using it in the air tells only the
 * user. Using it in the main hand on a chance table announces the word to every player linked to
 * that table. Both paths get the word from ChanceChoiceResourceReloader through generateWord, play
 * the same sound and act only on the server. The table path also applies the table's lock, starts
 * the item cooldown and sends the user an animation packet carrying a one-item copy of the bag.
 */
package net.garvovo.chancechoice.item.custom;

import java.util.UUID;

import net.garvovo.chancechoice.block.ModBlocks;
import net.garvovo.chancechoice.block.entity.custom.ChanceTableBlockEntity;
import net.garvovo.chancechoice.config.Config;
import net.garvovo.chancechoice.network.TotemAnimationS2CPacket;
import net.garvovo.chancechoice.util.ChanceChoiceResourceReloader;
import net.garvovo.chancechoice.util.TextHelper;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5819;

public class LettersBagItem extends class_1792 {
    /**
     * Word category handed unchanged to getRandomWord; set once in the constructor, so each
     * registered bag draws from its own category.
     */
    private final LettersBagType type;
    public enum LettersBagType {
        ALPHABET, NOUN, ADJECTIVE, ADVERB, VERB
    }

    public LettersBagItem(LettersBagType type, class_1792.class_1793 settings) {
        super(settings);
        this.type = type;
    }

    @Override
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        // Only the server picks a word, messages the player and plays the sound; elsewhere the
        // method just returns its result.
        if (world instanceof class_3218 serverWorld) {
            // Uses the server world's random source, whereas the table path below creates a fresh
            // random for each draw.
            String result = generateWord(type, serverWorld.method_8409());

            // Private draw message: gold
            if (user instanceof class_3222 serverPlayer) {
                serverPlayer.method_7353(TextHelper.styledTranslatable("item.chancechoice.letters_bag.private_draw",
                        class_2561.method_43470("'" + result + "'").method_27692(class_124.field_1065)), false);
            }
            // No player is passed to the sound call, so the user is not left out of those who hear
            // it.
            world.method_45447(null, user.method_24515(), class_3417.field_15145, class_3419.field_15254);
        }
        return class_1269.field_5812;
    }

    @Override
    public class_1269 method_7884(class_1838 context) {
        class_1937 world = context.method_8045();
        class_2338 pos = context.method_8037();
        class_1657 user = context.method_8036();
        class_2680 blockState = context.method_8045().method_8320(pos);

        // Anything other than a main-hand use on a chance table by a known player on the server
        // passes, so the client side never handles the table draw.
        if (blockState.method_26204() != ModBlocks.CHANCE_TABLE || context.method_20287() != class_1268.field_5808 || user == null || world.method_8608()) {
            return class_1269.field_5811;
        }
        // The cooldown call and the packet below both need the user as a server player.
        if (!(user instanceof class_3222 serverUser)) return class_1269.field_5811;

        class_2586 blockEntity = world.method_8321(pos);
        if (!(blockEntity instanceof ChanceTableBlockEntity be)) return class_1269.field_5811;

        // Lock check — only linked players can use a locked table
        if (!be.isLinked(serverUser) && be.isLocked()) {
            // A locked table turns away unlinked users with the refusal text and a sound at the
            // table. No word is drawn and no cooldown is started.
            user.method_7353(class_2561.method_43471("block.chancechoice.chance_table.on_roll_when_locked"), true);
            world.method_8396(null, pos, class_3417.field_14808, class_3419.field_15245, 1.0F, 1.0F);
            return class_1269.field_52422;
        }

        // Per-item cooldown (after lock check)
        serverUser.method_7357().method_62835(context.method_8041(), Config.chanceTableItemUseCooldownTicks);

        world.method_45447(null, serverUser.method_24515(), class_3417.field_15145, class_3419.field_15254);
        // The packet gets a one-item copy of the bag, so the stack in the player's hand is left as
        // it is.
        ServerPlayNetworking.send(serverUser, new TotemAnimationS2CPacket(context.method_8041().method_46651(1)));

        // The word is fixed once here and reused for both the broadcast and the private line, so
        // every recipient sees the same word.
        String generatedWord = generateWord(type, class_5819.method_43047());

        // Public message to all linked players: plain name + gold word
        for (UUID uuid : be.getLinkedUUIDs()) {
            // Linked UUIDs that don't resolve to a server player through this world get no
            // message.
            class_1657 uncheckedPlayer = world.method_18470(uuid);
            if (uncheckedPlayer instanceof class_3222)
            {
                class_3222 player = ((class_3222)uncheckedPlayer);
                player.method_7353(TextHelper.styledTranslatable("item.chancechoice.letters_bag.public_draw",
                        class_2561.method_43470(user.method_5820()).method_27692(class_124.field_1070),
                        class_2561.method_43470("'" + generatedWord + "'").method_27692(class_124.field_1065)), false);
            }
        }

        // Private message to draw player — skip if already notified via public broadcast
        if (!be.getLinkedUUIDs().contains(user.method_5667())) {
            // Example: with players A and B linked, a draw by A reaches A through the loop above
            // and nothing is sent here. An unlinked C drawing from an unlocked table gets only
            // this private line.
            user.method_7353(TextHelper.styledTranslatable("item.chancechoice.letters_bag.private_draw",
                    class_2561.method_43470("'" + generatedWord + "'").method_27692(class_124.field_1065)), false);
        }

        return class_1269.field_5812;
    }

    /**
     * Shared by both use paths so they draw words the same way; the type parameter shadows the
     * field, and both callers pass the field.
     */
    private String generateWord(LettersBagType type, class_5819 random) {
        return ChanceChoiceResourceReloader.getRandomWord(type, random);
    }


}
