/*
 * Draws numbered cards without repeats when the deck is used in the main hand on a chance table.
 * Deck progress is kept on the stack, in CURRENT_OBJECT for the latest card and
 * RECENTLY_DRAWN_CARDS for the numbers drawn since the last reset. After the lock check and
 * cooldown, a use either resets both components or draws an unused number from 1 to the deck size.
 * A new card is stored, announced and followed by an animation packet. Card names are built by
 * TextHelper.getDeckCardText from this deck's key and the number.
 */
package net.garvovo.chancechoice.item.custom;

import java.util.UUID;

import net.garvovo.chancechoice.block.ModBlocks;
import net.garvovo.chancechoice.block.entity.custom.ChanceTableBlockEntity;
import net.garvovo.chancechoice.component.ModDataComponentTypes;
import net.garvovo.chancechoice.component.RecentlyDrawnCardsComponent;
import net.garvovo.chancechoice.config.Config;
import net.garvovo.chancechoice.network.TotemAnimationS2CPacket;
import net.garvovo.chancechoice.util.TextHelper;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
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

public class MinorArcanaDeckItem extends BaseDeckItem {
    public MinorArcanaDeckItem(class_1792.class_1793 settings, int deckSize, String deckKey) {
        // deckKey matters here, since getDeckKey feeds every card-name lookup; deckSize caps the
        // numbers and sets the reset point.
        super(settings, deckSize, deckKey);
    }

    @Override
    public class_1269 method_7884(class_1838 context) {
        class_1937 world = context.method_8045();
        class_2338 pos = context.method_8037();
        class_1657 user = context.method_8036();
        class_1799 stack = context.method_8041();

        class_2680 blockState = world.method_8320(pos);

        // Only the server changes deck state; any other call passes.
        if (!(world instanceof class_3218 serverWorld)) return class_1269.field_5811;
        if (user == null) return class_1269.field_5811;

        // Off-hand uses and other blocks pass untouched.
        if (blockState.method_26204() != ModBlocks.CHANCE_TABLE || context.method_20287() != class_1268.field_5808) {
            return class_1269.field_5811;
        }

        class_2586 blockEntity = world.method_8321(pos);
        if (!(blockEntity instanceof ChanceTableBlockEntity be)) return class_1269.field_5811;

        // Lock check — only linked players can use a locked table
        if (user instanceof class_3222 serverPlayer && !be.isLinked(serverPlayer) && be.isLocked()) {
            // Server players not linked to a locked table are refused here, before any cooldown or
            // draw.
            user.method_7353(class_2561.method_43471("block.chancechoice.chance_table.on_roll_when_locked"), true);
            world.method_8396(null, pos, class_3417.field_14808, class_3419.field_15245, 1.0F, 1.0F);
            return class_1269.field_52422;
        }

        // The cooldown applies to every use past the lock check, reset branches included.
        user.method_7357().method_62835(stack, Config.chanceTableItemUseCooldownTicks);

        world.method_45447(null, pos, class_3417.field_17481, class_3419.field_15254);

        // Holds the list as it was before this use, for the repeat check and for addDraw.
        RecentlyDrawnCardsComponent recentlyDrawnCardsComponent = stack.method_58694(ModDataComponentTypes.RECENTLY_DRAWN_CARDS);

        if (user.method_5715())
        {
            // A reset on request clears the stored card to 0 and the list to DEFAULT and sends the
            // shuffle line instead of drawing.
            stack.method_57379(ModDataComponentTypes.CURRENT_OBJECT, 0);
            stack.method_57379(ModDataComponentTypes.RECENTLY_DRAWN_CARDS, RecentlyDrawnCardsComponent.DEFAULT);

            user.method_7353(TextHelper.styledTranslatable("item.chancechoice.minor_arcana_deck.shuffle"), false);
            return class_1269.field_52422;
        }

        // Reshuffle once every card has been drawn
        if (recentlyDrawnCardsComponent.draws().size() >= this.getDeckSize()) {
            // A full list means no number is left to draw, so this use resets and the next one
            // draws.
            stack.method_57379(ModDataComponentTypes.CURRENT_OBJECT, 0);
            stack.method_57379(ModDataComponentTypes.RECENTLY_DRAWN_CARDS, RecentlyDrawnCardsComponent.DEFAULT);
            user.method_7353(TextHelper.styledTranslatable("item.chancechoice.minor_arcana_deck.shuffle"), false);
            return class_1269.field_52422;
        }

        // Numbers run from 1 upward, never matching the 0 that CURRENT_OBJECT gets on reset.
        int draw = class_5819.method_43047().method_39332(1,this.getDeckSize());

        // Rerolls on repeats: with deck size 6 and draws {2, 5}, rolls of 5 then 2 are rejected
        // and a roll of 1 is kept. The reset check above ensures an unused number exists.
        while (recentlyDrawnCardsComponent.draws().contains(draw))
        {
            draw = class_5819.method_43047().method_39332(1,this.getDeckSize());
        }
        // Store the drawn card
        stack.method_57379(ModDataComponentTypes.CURRENT_OBJECT, draw);
        // addDraw's result must be stored back, or the card could be drawn again before a reset.
        stack.method_57379(ModDataComponentTypes.RECENTLY_DRAWN_CARDS, recentlyDrawnCardsComponent.addDraw(draw));

        // Public message to all linked players
        for (UUID uuid : be.getLinkedUUIDs()) {
            // UUIDs that don't resolve to a server player in this world get no message.
            class_1657 uncheckedPlayer = world.method_18470(uuid);
            if (uncheckedPlayer instanceof class_3222)
            {
                class_3222 player = ((class_3222)uncheckedPlayer);
                // Both the public and private lines use the same getDeckCardText call, so the card
                // reads the same to everyone.
                player.method_7353(TextHelper.styledTranslatable("item.chancechoice.minor_arcana_deck.public_draw",
                        class_2561.method_43470(user.method_5820()).method_27692(class_124.field_1070),
                        TextHelper.getDeckCardText(this.getDeckKey(), draw)), false);
            }
        }

        // Private message for the draw player — skip if already notified via public broadcast
        if (!be.getLinkedUUIDs().contains(user.method_5667())) {
            // Skipped for a linked drawer, who already got the public line.
            user.method_7353(TextHelper.styledTranslatable("item.chancechoice.minor_arcana_deck.private_draw",
                    TextHelper.getDeckCardText(this.getDeckKey(), draw)), false);
        }
        // The animation packet carries a one-item copy of the deck, leaving the held stack
        // unchanged.
        ServerPlayNetworking.send((class_3222) user, new TotemAnimationS2CPacket(stack.method_46651(1)));

        return class_1269.field_52422;
    }
}
