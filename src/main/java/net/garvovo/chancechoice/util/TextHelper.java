/*
 * Turns a deck key and a drawn card number into a styled class_2561 for display. getDeckCardText
 * is the only public entry for card text. A zero draw, the major arcana deck and the many-things
 * deck resolve straight to a key built from the deck name and the number. The playing-card and
 * minor-arcana decks split the number into a value and a suit, then hand both parts to
 * styledTranslatable, which wraps them in a per-deck format key. The nine static styles are built
 * once and shared across calls.
 */
package net.garvovo.chancechoice.util;

import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_5250;

public class TextHelper {
    /**
     * Each style starts from class_2583.field_24360, sets one class_124 colour and sets the flag
     * that styledTranslatable also sets on the whole text. WANDS uses the same colour constant as
     * GOLD.
     */
    private static final class_2583 GOLD = class_2583.field_24360.method_10977(class_124.field_1065).method_10978(true);
    private static final class_2583 CLUBS = class_2583.field_24360.method_10977(class_124.field_1080).method_10978(true);
    private static final class_2583 SPADES = class_2583.field_24360.method_10977(class_124.field_1063).method_10978(true);
    private static final class_2583 DIAMONDS = class_2583.field_24360.method_10977(class_124.field_1061).method_10978(true);
    private static final class_2583 HEARTS = class_2583.field_24360.method_10977(class_124.field_1079).method_10978(true);
    private static final class_2583 COINS = class_2583.field_24360.method_10977(class_124.field_1077).method_10978(true);
    private static final class_2583 WANDS = class_2583.field_24360.method_10977(class_124.field_1065).method_10978(true);
    private static final class_2583 CUPS = class_2583.field_24360.method_10977(class_124.field_1078).method_10978(true);
    private static final class_2583 SWORDS = class_2583.field_24360.method_10977(class_124.field_1075).method_10978(true);

    //all encompassing method for deck card text, shared by every deck type
    public static class_2561 getDeckCardText(String deckKey, int draw) {
        // Zero is handled before the per-deck branches, so every deck shares the .0 key suffix and
        // the formatters never see 0. If 0 reached them, Java's truncating division would give
        // suit index 0 and value index (-1 % 13) + 1 = 0.
        if (draw == 0) {
            return class_2561.method_43471("item.chancechoice." + deckKey + ".0").method_10862(class_2583.field_24360.method_10978(true));
        }

        // The literal comes first in equals, so a null deckKey matches nothing and falls through
        // to the ??? result instead of throwing.
        if ("playing_card_deck".equals(deckKey)) {
            return formatPlayingCard(draw);
        }

        if ("minor_arcana_deck".equals(deckKey)) {
            return formatArcanaCard(draw);
        }

        // No splitting is needed here because the draw itself is the key suffix; draw 7 gives
        // item.chancechoice.major_arcana_deck.7.
        if ("major_arcana_deck".equals(deckKey)) {
            return class_2561.method_43471("item.chancechoice." + deckKey + "." + draw).method_10862(GOLD);
        }

        if ("many_things_deck".equals(deckKey)) {
            return class_2561.method_43471("item.chancechoice." + deckKey + "." + draw).method_10862(GOLD);
        }

        // Any other deck key, null included, gets the plain literal ??? with no style applied.
        return class_2561.method_43470("???");
    }

    private static class_2561 formatPlayingCard(int draw) {
        // Draws 1-52 form four runs of 13. For draw 27, suitIndex is 26 / 13 = 2 (hearts) and
        // valueIndex is 26 % 13 + 1 = 1, so values run 1 to 13 within each suit.
        int suitIndex = (draw - 1) / 13;
        int valueIndex = ((draw - 1) % 13) + 1;

        class_2561 name = class_2561.method_43471("item.chancechoice.playing_card_deck." + valueIndex).method_10862(GOLD);
        class_2561 suit;
        switch (suitIndex) {
            case 0: suit = class_2561.method_43471("item.chancechoice.playing_card_deck.suit_clubs").method_10862(CLUBS); break;
            case 1: suit = class_2561.method_43471("item.chancechoice.playing_card_deck.suit_spades").method_10862(SPADES); break;
            case 2: suit = class_2561.method_43471("item.chancechoice.playing_card_deck.suit_hearts").method_10862(HEARTS); break;
            case 3: suit = class_2561.method_43471("item.chancechoice.playing_card_deck.suit_diamonds").method_10862(DIAMONDS); break;
            // Draws from 53 upward give suitIndex 4 or more and land here; the value name is still
            // built from valueIndex, so only the suit shows ???.
            default: suit = class_2561.method_43470("???").method_10862(CLUBS); break;
        }

        return styledTranslatable(
                "item.chancechoice.playing_card_deck.card_format",
                name,
                suit
        );
    }

    private static class_2561 formatArcanaCard(int draw) {
        // Same scheme as formatPlayingCard but with runs of 14. Draw 15 gives suitIndex 14 / 14 =
        // 1 (cups) and valueIndex 0 + 1 = 1. Draws 1-56 cover wands, cups, swords and coins in
        // that order, and 57 onward falls to the default suit.
        int suitIndex = (draw - 1) / 14;
        int valueIndex = ((draw - 1) % 14) + 1;

        class_2561 name = class_2561.method_43471("item.chancechoice.minor_arcana_deck." + valueIndex).method_10862(GOLD);
        class_2561 suit;
        switch (suitIndex) {
            case 0: suit = class_2561.method_43471("item.chancechoice.minor_arcana_deck.suit_wands").method_10862(WANDS); break;
            case 1: suit = class_2561.method_43471("item.chancechoice.minor_arcana_deck.suit_cups").method_10862(CUPS); break;
            case 2: suit = class_2561.method_43471("item.chancechoice.minor_arcana_deck.suit_swords").method_10862(SWORDS); break;
            case 3: suit = class_2561.method_43471("item.chancechoice.minor_arcana_deck.suit_coins").method_10862(COINS); break;
            default: suit = class_2561.method_43470("???").method_10862(SWORDS); break;
        }

        return styledTranslatable(
                "item.chancechoice.minor_arcana_deck.card_format",
                name,
                suit
        );
    }

    /**
     * Arguments that are already class_2561 pass through with their own styles. Any other object
     * becomes a class_2561 made from String.valueOf, so a null argument shows as the word null.
     * Each argument keeps its position, so the format key's slots line up with the args order.
     */
    public static class_5250 styledTranslatable(String key, Object... args) {
        Object[] styledArgs = new Object[args.length];
        for (int i = 0; i < args.length; i++) {
            Object arg = args[i];
            if (arg instanceof class_2561 text) {
                styledArgs[i] = text;
            } else {
                styledArgs[i] = class_2561.method_43470(String.valueOf(arg));
            }
        }
        // Apply bold style to the final text
        return class_2561.method_43469(key, styledArgs).method_10862(class_2583.field_24360.method_10978(true));
    }
}
