/*
 * Pins the names TextHelper.getDeckCardText gives for a deck id and a draw number: 0 means no card
 * drawn, suits come in blocks of ranks, and a suit past the last one, or a deck it does not know,
 * shows as ???.
 */
package net.garvovo.chancechoice.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class TextHelperTest {

    private static String card(String deck, int draw) {
        return TextHelper.getDeckCardText(deck, draw).getString();
    }

    @Test
    void playingCardsRunThirteenToASuit() {
        assertEquals("Ace of Clubs", card("playing_card_deck", 1));
        assertEquals("King of Clubs", card("playing_card_deck", 13));
        // The suit is (draw - 1) / 13, so 14 gives 1 (Spades), 27 gives 2 (Hearts) and 53 gives 4,
        // one past Diamonds, hence Ace of ???.
        assertEquals("Ace of Spades", card("playing_card_deck", 14));
        assertEquals("Ace of Hearts", card("playing_card_deck", 27));
        assertEquals("King of Diamonds", card("playing_card_deck", 52));
        assertEquals("Ace of ???", card("playing_card_deck", 53));
    }

    @Test
    void minorArcanaRunsFourteenToASuit() {
        assertEquals("King of Wands", card("minor_arcana_deck", 14));
        // With 14 ranks a suit, 15 gives (15 - 1) / 14 = 1, which is Cups.
        assertEquals("Ace of Cups", card("minor_arcana_deck", 15));
        assertEquals("Ace of Swords", card("minor_arcana_deck", 29));
        assertEquals("King of Coins", card("minor_arcana_deck", 56));
        assertEquals("Ace of ???", card("minor_arcana_deck", 57));
    }

    @Test
    void namedCardsNoCardAndUnknownDecks() {
        assertEquals("The World", card("major_arcana_deck", 22));
        assertEquals("Balance", card("many_things_deck", 1));
        assertEquals("No card drawn", card("playing_card_deck", 0));
        assertEquals("No card drawn", card("minor_arcana_deck", 0));
        assertEquals("???", card("blank_deck", 3));
    }
}
