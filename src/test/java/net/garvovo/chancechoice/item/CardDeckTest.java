/*
 * Draws cards from three decks of 52, 56 and 22 cards, either in the air for a private draw or on
 * a chance table where linked players hear a public draw. CURRENT_OBJECT holds the last card
 * drawn, 0 after a shuffle, and RECENTLY_DRAWN_CARDS lists the draws since the last shuffle. The
 * tests check that a deck deals each card once before a use that only reshuffles, that sneaking
 * reshuffles at once, and the cooldown, totem animation packet, hand and lock rules on a table.
 */
package net.garvovo.chancechoice.item;

import static net.garvovo.chancechoice.ModTestSupport.chatKeys;
import static net.garvovo.chancechoice.ModTestSupport.lastChatArgs;
import static net.garvovo.chancechoice.ModTestSupport.overlayKeys;
import static net.garvovo.chancechoice.ModTestSupport.overworld;
import static net.garvovo.chancechoice.ModTestSupport.player;
import static net.garvovo.chancechoice.ModTestSupport.stack;
import static net.garvovo.chancechoice.item.DrawSupport.table;
import static net.garvovo.chancechoice.item.DrawSupport.useInAir;
import static net.garvovo.chancechoice.item.DrawSupport.useOn;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.TreeSet;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.garvovo.chancechoice.block.entity.custom.ChanceTableBlockEntity;
import net.garvovo.chancechoice.component.ModDataComponentTypes;
import net.garvovo.chancechoice.network.TotemAnimationS2CPacket;
import net.garvovo.chancechoice.util.TextHelper;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

class CardDeckTest {
    /**
     * DECKS and SIZES pair by index.
     */
    private static final String[] DECKS = {"playing_card_deck", "minor_arcana_deck", "major_arcana_deck"};
    private static final int[] SIZES = {52, 56, 22};

    private static int current(class_1799 deck) {
        return deck.method_58694(ModDataComponentTypes.CURRENT_OBJECT);
    }

    private static List<Integer> drawn(class_1799 deck) {
        return deck.method_58694(ModDataComponentTypes.RECENTLY_DRAWN_CARDS).draws();
    }

    @Test
    void playingCardDeckDrawsPrivatelyInTheAir() {
        class_3222 user = player(overworld(), "i8_air_user");
        class_1799 deck = stack("playing_card_deck");

        assertEquals(class_1269.field_52422, useInAir(user, deck));

        int card = current(deck);
        assertTrue(card >= 1 && card <= 52, "card " + card);
        assertEquals(List.of(card), drawn(deck));
        assertEquals(List.of("item.chancechoice.playing_card_deck.private_draw"), chatKeys(user));
        // The first chat argument must equal the text TextHelper builds for that deck and card.
        assertEquals(TextHelper.getDeckCardText("playing_card_deck", card), lastChatArgs(user)[0]);
    }

    @Test
    @Timeout(value = 20, threadMode = Timeout.ThreadMode.SEPARATE_THREAD)
    void eachDeckDrawsEveryCardOnceThenOnlyReshuffles() {
        for (int d = 0; d < DECKS.length; d++) {
            String key = "item.chancechoice." + DECKS[d];
            class_3222 user = player(overworld(), "i8_all_" + DECKS[d]);
            class_1799 deck = stack(DECKS[d]);
            TreeSet<Integer> cards = new TreeSet<>();
            // SIZES[d] uses with no repeats allowed, so the set must hold exactly 1..SIZES[d],
            // which is checked by its size, first and last values.
            for (int i = 0; i < SIZES[d]; i++) {
                useInAir(user, deck);
                cards.add(current(deck));
                assertEquals(TextHelper.getDeckCardText(DECKS[d], current(deck)), lastChatArgs(user)[0]);
            }
            assertEquals(SIZES[d], cards.size(), DECKS[d] + " repeated a card");
            assertEquals(1, (int) cards.first());
            assertEquals(SIZES[d], (int) cards.last());

            // the use after the last card only reshuffles
            useInAir(user, deck);
            // Index SIZES[d] is the message after the draws, for example index 52 for the playing
            // card deck; a total of SIZES[d]+1 shows that this use sent only the shuffle.
            assertEquals(key + ".shuffle", chatKeys(user).get(SIZES[d]));
            assertEquals(SIZES[d] + 1, user.chatMessages.size());
            assertEquals(0, current(deck));
            assertEquals(List.of(), drawn(deck));

            // then draws start over; sneaking reshuffles at once
            useInAir(user, deck);
            assertEquals(1, drawn(deck).size());
            user.method_5660(true);
            useInAir(user, deck);
            // Index SIZES[d]+2 comes after the draws, the first shuffle and the one new draw.
            assertEquals(key + ".shuffle", chatKeys(user).get(SIZES[d] + 2));
            assertEquals(0, current(deck));
            assertEquals(List.of(), drawn(deck));
        }
    }

    @Test
    void deckOnATableDrawsForTheLinkedPlayers() {
        for (String name : DECKS) {
            String key = "item.chancechoice." + name;
            class_3222 linked = player(overworld(), "i8_linked_" + name);
            class_3222 user = player(overworld(), "i8_guest_" + name);
            // linked is the player the table is built for, and it receives the public draw.
            ChanceTableBlockEntity table = table(linked);
            class_1799 deck = stack(name);

            assertEquals(class_1269.field_52422, useOn(user, class_1268.field_5808, deck, table));
            int card = current(deck);
            assertEquals(List.of(card), drawn(deck));
            class_2561 cardText = (class_2561) lastChatArgs(user)[0];
            assertEquals(List.of(key + ".public_draw"), chatKeys(linked));
            // The public message carries the user's name, then the same card text the user got.
            assertEquals(user.method_5820(), ((class_2561) lastChatArgs(linked)[0]).getString());
            assertEquals(cardText, lastChatArgs(linked)[1]);
            assertEquals(List.of(key + ".private_draw"), chatKeys(user));
            assertTrue(user.method_7357().method_7904(deck), name + " cooldown");
            // The last payload sent to the user must be a TotemAnimationS2CPacket for the deck's
            // item.
            List<?> sent = ServerPlayNetworking.getSentPayloads(user);
            assertEquals(deck.method_7909(), ((TotemAnimationS2CPacket) sent.get(sent.size() - 1)).itemStack().method_7909());

            // a linked user hears it once, through the broadcast
            useOn(linked, class_1268.field_5808, stack(name), table);
            // Exactly one more public_draw and no private_draw reaches the linked user.
            assertEquals(List.of(key + ".public_draw", key + ".public_draw"), chatKeys(linked));

            // only the main hand draws
            class_1799 offHand = stack(name);
            // An off-hand use returns field_5811 and leaves CURRENT_OBJECT at 0.
            assertEquals(class_1269.field_5811, useOn(user, class_1268.field_5810, offHand, table));
            assertEquals(0, current(offHand));

            // a locked table refuses an unlinked user, before any draw or cooldown
            table.setLocked(true);
            class_3222 stranger = player(overworld(), "i8_stranger_" + name);
            class_1799 refused = stack(name);
            // A refusal still returns field_52422, but it sends only an overlay: no chat, no draw
            // and no cooldown.
            assertEquals(class_1269.field_52422, useOn(stranger, class_1268.field_5808, refused, table));
            assertEquals(List.of("block.chancechoice.chance_table.on_roll_when_locked"), overlayKeys(stranger));
            assertEquals(List.of(), chatKeys(stranger));
            assertEquals(List.of(), drawn(refused));
            assertFalse(stranger.method_7357().method_7904(refused));
            // The linked player still has only its two messages, so nothing was broadcast for the
            // refused use.
            assertEquals(2, linked.chatMessages.size());
        }
    }
}
