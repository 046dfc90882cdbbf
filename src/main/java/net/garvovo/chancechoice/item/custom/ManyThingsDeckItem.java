/*
 * Provides a card deck that can be drawn from in two ways. A use in the air defers to BaseDeckItem
 * and then sends the player an animation packet. onCardDrawn, an override of a BaseDeckItem hook,
 * shows the card name and description and runs the card's effect through ManyThingsDeckUtil. A
 * main-hand use on a chance table does its own draw, with the same bookkeeping as the other decks.
 * RECENTLY_DRAWN_CARDS records numbers drawn since the last reset, and CURRENT_OBJECT holds the
 * latest one. The deck resets on request or once every number has been used. The table path
 * announces the card to the linked players and always shows the drawer its description. This path
 * runs no card effect itself.
 */
package net.garvovo.chancechoice.item.custom;

import java.util.UUID;

import net.garvovo.chancechoice.block.ModBlocks;
import net.garvovo.chancechoice.block.entity.custom.ChanceTableBlockEntity;
import net.garvovo.chancechoice.component.ModDataComponentTypes;
import net.garvovo.chancechoice.component.RecentlyDrawnCardsComponent;
import net.garvovo.chancechoice.config.Config;
import net.garvovo.chancechoice.network.TotemAnimationS2CPacket;
import net.garvovo.chancechoice.util.ManyThingsDeckUtil;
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

public class ManyThingsDeckItem extends BaseDeckItem {
    public ManyThingsDeckItem(class_1792.class_1793 settings, int deckSize, String deckKey) {
        // deckSize caps card numbers and sets when the table path reshuffles; deckKey is passed on
        // to BaseDeckItem.
        super(settings, deckSize, deckKey);
    }

    @Override
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        // The base use runs first; its result is kept and returned unchanged after the packet
        // below.
        class_1269 result = super.method_7836(world, user, hand);


        if (world instanceof class_3218 serverWorld) {
            // The hand's stack is read again after the base use, and no packet is sent if it is
            // now empty.
            if (!user.method_5998(hand).method_7960()) {
                // The cast to a server player happens only inside the server-world check.
                ServerPlayNetworking.send((class_3222) user, new TotemAnimationS2CPacket(user.method_5998(hand).method_46651(1)));
            }
        }
        // The base use's result is returned, so a draw counts as a use of this hand.
        return result;
    }

    @Override
    protected void onCardDrawn(class_1937 world, class_1657 user, class_1799 stack, int drawIndex) {
        if (!(world instanceof class_3218 serverWorld)) return;

        user.method_7353(
                TextHelper.styledTranslatable("item.chancechoice.many_things_deck.private_draw",
                        class_2561.method_43471("item.chancechoice.many_things_deck." + drawIndex).method_27692(class_124.field_1065)),
                false);
        user.method_7353(
                class_2561.method_43471("item.chancechoice.many_things_deck." + drawIndex + ".description")
                        .method_27695(class_124.field_1056, class_124.field_1065),
                false);

        // The effect runs after both messages, so the card text reaches the player before anything
        // the effect does, at the user's block position.
        ManyThingsDeckUtil.doCardEffect(drawIndex, user, world, user.method_24515());
    }

    @Override
    public class_1269 method_7884(class_1838 context) {
        class_1937 world = context.method_8045();
        class_2338 pos = context.method_8037();
        class_1657 user = context.method_8036();
        class_1799 stack = context.method_8041();

        class_2680 blockState = world.method_8320(pos);

        // Deck components are only read and written on the server; other calls pass.
        if (!(world instanceof class_3218 serverWorld)) return class_1269.field_5811;
        if (user == null) return class_1269.field_5811;

        // Only a main-hand use on a chance table is handled by this path.
        if (blockState.method_26204() != ModBlocks.CHANCE_TABLE || context.method_20287() != class_1268.field_5808) {
            return class_1269.field_5811;
        }

        class_2586 blockEntity = world.method_8321(pos);
        if (!(blockEntity instanceof ChanceTableBlockEntity be)) return class_1269.field_5811;

        // Lock check — only linked players can use a locked table
        if (user instanceof class_3222 serverPlayer && !be.isLinked(serverPlayer) && be.isLocked()) {
            // An unlinked server player at a locked table gets the refusal text and a sound; no
            // cooldown, shuffle or draw follows.
            user.method_7353(class_2561.method_43471("block.chancechoice.chance_table.on_roll_when_locked"), true);
            world.method_8396(null, pos, class_3417.field_14808, class_3419.field_15245, 1.0F, 1.0F);
            return class_1269.field_52422;
        }

        // Set after the lock check, so a refused use leaves the deck free to use again at once.
        user.method_7357().method_62835(stack, Config.chanceTableItemUseCooldownTicks);

        world.method_45447(null, pos, class_3417.field_17481, class_3419.field_15254);

        // Pre-draw list; the repeat check and addDraw below both use it.
        RecentlyDrawnCardsComponent recentlyDrawnCardsComponent = stack.method_58694(ModDataComponentTypes.RECENTLY_DRAWN_CARDS);

        // On this branch the deck resets without drawing: CURRENT_OBJECT goes to 0 and the list
        // goes to DEFAULT.
        if (user.method_5715())
        {
            stack.method_57379(ModDataComponentTypes.CURRENT_OBJECT, 0);
            stack.method_57379(ModDataComponentTypes.RECENTLY_DRAWN_CARDS, RecentlyDrawnCardsComponent.DEFAULT);

            user.method_7353(TextHelper.styledTranslatable("item.chancechoice.many_things_deck.shuffle"), false);
            return class_1269.field_52422;
        }

        // Reshuffle once every card has been drawn
        if (recentlyDrawnCardsComponent.draws().size() >= this.getDeckSize()) {
            // When every number from 1 to the deck size is in the list, this use only resets the
            // deck.
            stack.method_57379(ModDataComponentTypes.CURRENT_OBJECT, 0);
            stack.method_57379(ModDataComponentTypes.RECENTLY_DRAWN_CARDS, RecentlyDrawnCardsComponent.DEFAULT);
            user.method_7353(TextHelper.styledTranslatable("item.chancechoice.many_things_deck.shuffle"), false);
            return class_1269.field_52422;
        }

        // Numbers start at 1, so a drawn card never equals the reset value 0 of CURRENT_OBJECT.
        int draw = class_5819.method_43047().method_39332(1,this.getDeckSize());

        // Example: deck size 4 with draws {1, 3}; a roll of 3 is rejected and a roll of 2 is kept.
        // The size check above keeps at least one number free whenever this runs.
        while (recentlyDrawnCardsComponent.draws().contains(draw))
        {
            draw = class_5819.method_43047().method_39332(1,this.getDeckSize());
        }

        // Public message to all linked players: plain name + gold card
        for (UUID uuid : be.getLinkedUUIDs()) {
            // Linked players are resolved through this world; a UUID that yields no server player
            // is skipped.
            class_1657 uncheckedPlayer = world.method_18470(uuid);
            if (uncheckedPlayer instanceof class_3222)
            {
                class_3222 player = ((class_3222)uncheckedPlayer);
                // Card name key comes from the number, e.g. draw 12 gives
                // item.chancechoice.many_things_deck.12.
                player.method_7353(TextHelper.styledTranslatable("item.chancechoice.many_things_deck.public_draw",
                        class_2561.method_43470(user.method_5820()).method_27692(class_124.field_1070),
                        class_2561.method_43471("item.chancechoice.many_things_deck." + draw).method_27692(class_124.field_1065)), false);
            }
        }

        // Store the drawn card
        stack.method_57379(ModDataComponentTypes.CURRENT_OBJECT, draw);
        // Written after the broadcast; the messages use the local draw, so this order only affects
        // when the stack changes.
        stack.method_57379(ModDataComponentTypes.RECENTLY_DRAWN_CARDS, recentlyDrawnCardsComponent.addDraw(draw));

        // Private message for the draw player — skip if already notified via public broadcast
        if (!be.getLinkedUUIDs().contains(user.method_5667())) {
            // A linked drawer already got the public line, so only an unlinked drawer gets this
            // one.
            user.method_7353(TextHelper.styledTranslatable("item.chancechoice.many_things_deck.private_draw",
                    class_2561.method_43471("item.chancechoice.many_things_deck." + draw).method_27692(class_124.field_1065)), false);
        }
        // The description line goes to the drawer on every table draw, whether or not they are
        // linked.
        user.method_7353(class_2561.method_43471("item.chancechoice.many_things_deck." + draw + ".description")
                .method_27695(class_124.field_1065, class_124.field_1056), false);

        // The animation packet is sent only while the stack is not empty.
        if (!stack.method_7960())
        {
            ServerPlayNetworking.send((class_3222) user, new TotemAnimationS2CPacket(stack.method_46651(1)));
        }
        return class_1269.field_52422;
    }
}
