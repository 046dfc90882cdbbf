/*
 * Checks how ChanceChoiceResourceReloader fills its flash card and word pools from files under
 * chance_output for the language named in Config. A test reloads the server data resources through
 * DATA with an in-memory pack built by pack, then reads the pools directly or through items. Each
 * test reloads again in finally, so later tests see the normal pools.
 */
package net.garvovo.chancechoice.util;

import static net.garvovo.chancechoice.ModTestSupport.chatKeys;
import static net.garvovo.chancechoice.ModTestSupport.overworld;
import static net.garvovo.chancechoice.ModTestSupport.player;
import static net.garvovo.chancechoice.ModTestSupport.stack;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import net.fabricmc.fabric.api.resource.ResourceManagerHelper;
import net.garvovo.chancechoice.ModTestSupport;
import net.garvovo.chancechoice.config.Config;
import net.garvovo.chancechoice.item.custom.FlashCardDeckItem.FlashCardType;
import net.garvovo.chancechoice.item.custom.LettersBagItem.LettersBagType;
import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3264;
import net.minecraft.class_3298;
import net.minecraft.class_3300;
import net.minecraft.class_5250;
import net.minecraft.class_5819;

import org.junit.jupiter.api.Test;

class ChanceChoiceResourceReloaderTest {
    private static final ResourceManagerHelper DATA = ResourceManagerHelper.get(class_3264.field_14190);

    /** A data pack holding the given files (namespace:path to content). */
    private static class_3300 pack(Map<String, String> files) {
        // The manager is a lambda given a starting folder and a filter. It returns the ids whose
        // path starts with that folder plus "/" and that pass the filter, each mapped to a
        // resource that opens a new UTF-8 stream on every read.
        return (start, filter) -> {
            // Sorted by full id string, so "a:" files come before "b:" ones. That is why the card
            // from namespace b is the third.
            Map<class_2960, class_3298> found = new TreeMap<>((a, b) -> a.toString().compareTo(b.toString()));
            files.forEach((id, text) -> {
                class_2960 key = class_2960.method_60654(id);
                if (key.method_12832().startsWith(start + "/") && filter.test(key)) {
                    found.put(key, new class_3298(() -> new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8))));
                }
            });
            return found;
        };
    }

    private static Set<String> words(LettersBagType type) {
        // A fixed seed makes the set of words reproducible, and 500 draws gather the distinct
        // values a pool can give.
        class_5819 random = class_5819.method_43049(8);
        Set<String> words = new TreeSet<>();
        for (int i = 0; i < 500; i++) words.add(ChanceChoiceResourceReloader.getRandomWord(type, random));
        return words;
    }

    private static String drawnWord(class_3222 user, String bag) {
        class_1799 stack = stack(bag);
        user.method_6122(class_1268.field_5808, stack);
        stack.method_7909().method_7836(user.method_51469(), user, class_1268.field_5808);
        // The first argument of the newest chat message is the quoted word.
        Object[] args = ((class_5250) user.chatMessages.get(user.chatMessages.size() - 1)).getArgs();
        return ((class_5250) args[0]).getString();
    }

    @Test
    void reloadReadsEveryFileOfTheLanguageSkippingBlankAndCommentLines() {
        ModTestSupport.start();
        try {
            // Only the en_us files count, including the one in a subfolder of namespace b: three
            // cards in all. Blank lines and lines starting with # are dropped, and "  Second card
            // " is trimmed. The de_de files are ignored.
            DATA.reload(pack(Map.of(
                    "a:chance_output/en_us_flash_card_base.txt", "# cards\n\nFirst card\n   \n  Second card  \n",
                    "b:chance_output/more/en_us_flash_card_base.txt", "Third card\n#Not a card\n",
                    "a:chance_output/de_de_flash_card_base.txt", "Erste Karte\n",
                    "a:chance_output/en_us_noun.txt", "#nouns\ncat\n\ndog\n",
                    "a:chance_output/de_de_verb.txt", "gehen\n")));

            assertEquals(3, ChanceChoiceResourceReloader.getFlashCardCount(FlashCardType.FLASH_CARD_BASE));
            assertEquals("First card", ChanceChoiceResourceReloader.getFlashCard(FlashCardType.FLASH_CARD_BASE, 0));
            assertEquals("Second card", ChanceChoiceResourceReloader.getFlashCard(FlashCardType.FLASH_CARD_BASE, 1));
            assertEquals("Third card", ChanceChoiceResourceReloader.getFlashCard(FlashCardType.FLASH_CARD_BASE, 2));
            // Indexes outside 0 to 2, on either side, give the fallback text instead of throwing.
            assertEquals("No card drawn", ChanceChoiceResourceReloader.getFlashCard(FlashCardType.FLASH_CARD_BASE, 3));
            assertEquals("No card drawn", ChanceChoiceResourceReloader.getFlashCard(FlashCardType.FLASH_CARD_BASE, -1));

            assertEquals(Set.of("cat", "dog"), words(LettersBagType.NOUN));
            // No en_us verb file is in the pack, so the verb pool yields only "?".
            assertEquals(Set.of("?"), words(LettersBagType.VERB));
            // The alphabet needs no file and still gives 26 distinct letters.
            assertEquals(26, words(LettersBagType.ALPHABET).size());
        } finally {
            DATA.reload();
        }
    }

    @Test
    void languageWithoutFilesEmptiesThePoolsAtTheNextReload() {
        ModTestSupport.start();
        String language = Config.flashCardAndLettersBagOutputLanguage;
        try {
            // No file carries this language, so every word pool and the card pool are empty after
            // the reload.
            Config.flashCardAndLettersBagOutputLanguage = "xx_yy";
            DATA.reload();
            class_3222 user = player(overworld(), "i8_no_words");
            assertEquals("'?'", drawnWord(user, "letters_bag_nouns"));
            assertEquals("'?'", drawnWord(user, "letters_bag_adverbs"));
            assertTrue(drawnWord(user, "letters_bag").matches("'[A-Z]'"));

            class_1799 deck = stack("flash_card_deck_base");
            user.method_6122(class_1268.field_5808, deck);
            for (int i = 0; i < 3; i++) deck.method_7909().method_7836(user.method_51469(), user, class_1268.field_5808);
            // The first three messages come from the three letter bag draws; each deck use after
            // them is only a shuffle, since there is no card to draw.
            assertEquals(List.of("item.chancechoice.flash_card_deck.shuffle", "item.chancechoice.flash_card_deck.shuffle",
                    "item.chancechoice.flash_card_deck.shuffle"), chatKeys(user).subList(3, 6));
        } finally {
            Config.flashCardAndLettersBagOutputLanguage = language;
            DATA.reload();
        }
        // After the restore, the en_us base list gives 35 cards again, showing the normal pools
        // came back.
        assertEquals(35, ChanceChoiceResourceReloader.getFlashCardCount(FlashCardType.FLASH_CARD_BASE));
    }
}
