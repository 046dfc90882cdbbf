/*
 * Handles using a playing-card deck on a Chance Table on the server. Each use either reshuffles
 * the deck or draws one card not drawn since the last shuffle. Deck state lives on the item stack
 * in two data components: CURRENT_OBJECT holds the card in hand and RECENTLY_DRAWN_CARDS holds the
 * draws so far, and each draw writes both. The table's ChanceTableBlockEntity decides who may roll
 * and who hears the result. Linked players get a public message, others a private one, and the
 * drawer also gets a TotemAnimationS2CPacket.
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
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5819;

/**
 * Deck size and key come from BaseDeckItem: getDeckSize() bounds the card numbers and the shuffle
 * check, and getDeckKey() selects the card text.
 */
public class PlayingCardDeckItem extends BaseDeckItem {

    public PlayingCardDeckItem(class_1792.class_1793 settings, int deckSize, String deckKey) {
        super(settings, deckSize, deckKey);
    }

    @Override
    public class_1269 method_7884(class_1838 context) {
        class_1937 world = context.method_8045();
        class_2338 pos = context.method_8037();
        class_1657 player = context.method_8036();
        class_1799 stack = context.method_8041();

        // Only the server side with a known player goes on; the client and player-less uses return
        // class_1269.field_5811.
        if (!(world instanceof class_3218) || player == null) {
            return class_1269.field_5811;
        }

        if (world.method_8320(pos).method_26204() == ModBlocks.CHANCE_TABLE) {
            // Only a main-hand use draws; an off-hand use on the table falls through to the
            // field_5811 result at the end.
            if (context.method_20287() == class_1268.field_5808){
                if (world.method_8321(pos) instanceof ChanceTableBlockEntity be) {
                    if (player instanceof class_3222 serverPlayer) {
                        // A linked player may roll even on a locked table. Anyone else is refused
                        // here, before any cooldown is set or deck state is touched.
                        if (!be.isLinked(serverPlayer) && be.isLocked()) {
                            player.method_7353(class_2561.method_43471("block.chancechoice.chance_table.on_roll_when_locked"), true);
                            world.method_8396(null, pos, class_3417.field_14808, class_3419.field_15245, 1.0F, 1.0F);
                            return class_1269.field_52422;
                        }
                    }
                    // The cooldown is set before the shuffle branches, so a reshuffle costs a use
                    // just like a draw.
                    player.method_7357().method_62835(stack, Config.chanceTableItemUseCooldownTicks);
                    world.method_45447(null, pos, class_3417.field_17481, class_3419.field_15254);

                    // Read once and reused: the full-deck check and the duplicate loop both work
                    // on this snapshot.
                    RecentlyDrawnCardsComponent recent = stack.method_58694(ModDataComponentTypes.RECENTLY_DRAWN_CARDS);

                    // Shuffle on shift click or if all cards have been drawn
                    if (player.method_5715()) {
                        // Shuffle the deck (reset)
                        stack.method_57379(ModDataComponentTypes.CURRENT_OBJECT, 0);
                        stack.method_57379(ModDataComponentTypes.RECENTLY_DRAWN_CARDS, RecentlyDrawnCardsComponent.DEFAULT);
                        player.method_7353(TextHelper.styledTranslatable("item.chancechoice.playing_card_deck.shuffle"), false);
                        return class_1269.field_52422;
                    }

                    // This is the automatic reshuffle. With a 52-card deck, once recent.draws()
                    // holds 52 entries, the next use resets the deck and draws nothing. The first
                    // card of the new round comes on the use after that.
                    if (recent.draws().size() >= this.getDeckSize()) {
                        // Shuffle the deck (reset)
                        stack.method_57379(ModDataComponentTypes.CURRENT_OBJECT, 0);
                        stack.method_57379(ModDataComponentTypes.RECENTLY_DRAWN_CARDS, RecentlyDrawnCardsComponent.DEFAULT);
                        player.method_7353(TextHelper.styledTranslatable("item.chancechoice.playing_card_deck.shuffle"), false);
                        return class_1269.field_52422;
                    }

                    // Pick a random card not already drawn
                    int draw = class_5819.method_43047().method_39332(1, this.getDeckSize());
                    // Draws stay between 1 and getDeckSize() and repeat until a number not in
                    // recent.draws() comes up. The size check above leaves at least one unused
                    // number as long as the list holds only numbers in that range.
                    while (recent.draws().contains(draw)) {
                        draw = class_5819.method_43047().method_39332(1, this.getDeckSize());
                    }

                    // Set the selected card and update recent draws
                    stack.method_57379(ModDataComponentTypes.CURRENT_OBJECT, draw);
                    // Both components are written one after the other, so the shown card and the
                    // drawn list stay in step.
                    stack.method_57379(ModDataComponentTypes.RECENTLY_DRAWN_CARDS, recent.addDraw(draw));

                    // Notify linked players
                    for (UUID uuid : be.getLinkedUUIDs()) {
                        // Linked UUIDs that don't resolve to a server player in this world receive
                        // nothing. The public message names the drawer and the card.
                        class_1657 linked = world.method_18470(uuid);
                        if (linked instanceof class_3222 linkedServer) {
                            linkedServer.method_7353(
                                    TextHelper.styledTranslatable(
                                            "item.chancechoice.playing_card_deck.public_draw",
                                            class_2561.method_43470(player.method_5820()).method_27692(class_124.field_1070),
                                            TextHelper.getDeckCardText(this.getDeckKey(), draw)
                                    ),
                                    false
                            );
                        }
                    }

                    // Notify the user if they're not linked
                    if (!be.getLinkedUUIDs().contains(player.method_5667())) {
                        // The drawer gets the private message only when not linked. A linked
                        // drawer already saw the card in the public message from the loop above.
                        player.method_7353(TextHelper.styledTranslatable(
                                "item.chancechoice.playing_card_deck.private_draw",
                                TextHelper.getDeckCardText(this.getDeckKey(), draw)
                        ), false);
                    }

                    //update totem animation
                    ServerPlayNetworking.send((class_3222) player, new TotemAnimationS2CPacket(stack.method_46651(1)));

                    // Reached only after a real draw. The animation packet above carries a
                    // one-item copy of the deck stack and goes only to the drawer.
                    return class_1269.field_52422;
                }
            }
        }

        // Any other block, or a Chance Table whose block entity isn't a ChanceTableBlockEntity,
        // yields field_5811.
        return class_1269.field_5811;
    }
}
