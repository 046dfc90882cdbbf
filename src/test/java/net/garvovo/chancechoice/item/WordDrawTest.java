/*
 * Checks flash card decks and letter bags against the word lists loaded from the mod's resources,
 * read through DrawSupport.lines. A deck draws without repeats until every loaded card has come
 * up, and its next use only resets it. A letter bag draws one word from its list, or a single
 * capital letter for the plain bag. On a table, the drawn word is shared with the linked players.
 */
package net.garvovo.chancechoice.item;

import static net.garvovo.chancechoice.ModTestSupport.chatKeys;
import static net.garvovo.chancechoice.ModTestSupport.lastChatArgs;
import static net.garvovo.chancechoice.ModTestSupport.overworld;
import static net.garvovo.chancechoice.ModTestSupport.player;
import static net.garvovo.chancechoice.ModTestSupport.stack;
import static net.garvovo.chancechoice.item.DrawSupport.lines;
import static net.garvovo.chancechoice.item.DrawSupport.table;
import static net.garvovo.chancechoice.item.DrawSupport.useInAir;
import static net.garvovo.chancechoice.item.DrawSupport.useOn;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.garvovo.chancechoice.block.entity.custom.ChanceTableBlockEntity;
import net.garvovo.chancechoice.component.ModDataComponentTypes;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

class WordDrawTest {

    /** The drawn word of a draw message, without its quotes. */
    private static String word(Object text) {
        String quoted = ((class_2561) text).getString();
        // Draw messages quote the word in single quotes, so "'cat'" yields "cat"; an unquoted
        // argument fails the test here.
        assertTrue(quoted.startsWith("'") && quoted.endsWith("'"), quoted);
        return quoted.substring(1, quoted.length() - 1);
    }

    @Test
    @Timeout(value = 20, threadMode = Timeout.ThreadMode.SEPARATE_THREAD)
    void flashCardDeckDrawsEachLoadedCardOnce() throws Exception {
        List<String> cards = lines("en_us_flash_card_base.txt");
        class_3222 user = player(overworld(), "i8_flash");
        class_1799 deck = stack("flash_card_deck_base");
        Set<String> seen = new HashSet<>();
        // One use per loaded card. Any repeat would leave seen smaller than the card list, and the
        // set comparison after the loop would fail.
        for (int i = 0; i < cards.size(); i++) {
            assertEquals(class_1269.field_52422, useInAir(user, deck));
            // The drawn index is 1-based, so card 1 is the first line of the file and is read at
            // cards.get(0).
            int card = deck.method_58694(ModDataComponentTypes.CURRENTLY_DRAWN_FLASH_CARD);
            assertEquals(cards.get(card - 1), word(lastChatArgs(user)[0]));
            seen.add(cards.get(card - 1));
        }
        assertEquals(new HashSet<>(cards), seen);
        // Exactly one chat message per draw, so no shuffle message came in between.
        assertEquals(cards.size(), user.chatMessages.size());
        assertTrue(chatKeys(user).stream().allMatch("item.chancechoice.flash_card_deck.private_draw"::equals));

        // every card drawn: the next use only reshuffles
        useInAir(user, deck);
        assertEquals("item.chancechoice.flash_card_deck.shuffle", chatKeys(user).get(cards.size()));
        // After the reshuffle the drawn card is back to -1 and the record of recent draws is
        // empty.
        assertEquals(-1, (int) deck.method_58694(ModDataComponentTypes.CURRENTLY_DRAWN_FLASH_CARD));
        assertEquals(List.of(), deck.method_58694(ModDataComponentTypes.RECENTLY_DRAWN_CARDS).draws());
    }

    @Test
    void lettersBagsDrawAWord() throws Exception {
        class_3222 user = player(overworld(), "i8_bag");
        List<String> nouns = lines("en_us_noun.txt");
        assertEquals(class_1269.field_5812, useInAir(user, stack("letters_bag_nouns")));
        assertEquals(List.of("item.chancechoice.letters_bag.private_draw"), chatKeys(user));
        assertTrue(nouns.contains(word(lastChatArgs(user)[0])), word(lastChatArgs(user)[0]));

        // no alphabet file is shipped: the alphabet bag gives A to Z
        for (int i = 0; i < 20; i++) {
            useInAir(user, stack("letters_bag"));
            assertTrue(word(lastChatArgs(user)[0]).matches("[A-Z]"), word(lastChatArgs(user)[0]));
        }

        // on a table the word goes to the linked players
        class_3222 linked = player(overworld(), "i8_bag_linked");
        class_3222 guest = player(overworld(), "i8_bag_guest");
        // The table has linked as its linked player, while guest stays unlinked.
        ChanceTableBlockEntity table = table(linked);
        class_1799 bag = stack("letters_bag_verbs");
        assertEquals(class_1269.field_5812, useOn(guest, class_1268.field_5808, bag, table));
        assertEquals(List.of("item.chancechoice.letters_bag.public_draw"), chatKeys(linked));
        // Public draw arguments: [0] the drawer's name, [1] the quoted word.
        assertEquals("i8_bag_guest", ((class_2561) lastChatArgs(linked)[0]).getString());
        String verb = word(lastChatArgs(linked)[1]);
        assertTrue(lines("en_us_verb.txt").contains(verb), verb);
        // The unlinked guest also gets the same word privately, and the bag goes on cooldown.
        assertEquals(List.of("item.chancechoice.letters_bag.private_draw"), chatKeys(guest));
        assertEquals(verb, word(lastChatArgs(guest)[0]));
        assertTrue(guest.method_7357().method_7904(bag));
    }
}
