/*
 * Reloads, on each resource reload, the word lists drawn by letters bags and the texts shown by
 * flash card decks from text files under the chance_output resource folder, choosing files by the
 * language set in Config and by item type. The two static maps it fills are its only state and are
 * cleared and rebuilt on every reload. The static getters read them, so before the first reload
 * they return their fallbacks.
 */
package net.garvovo.chancechoice.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.garvovo.chancechoice.ChanceChoiceMod;
import net.garvovo.chancechoice.config.Config;
import net.garvovo.chancechoice.item.custom.FlashCardDeckItem;
import net.garvovo.chancechoice.item.custom.LettersBagItem;
import net.fabricmc.fabric.api.resource.SimpleSynchronousResourceReloadListener;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3300;
import net.minecraft.class_5819;

public class ChanceChoiceResourceReloader
        implements SimpleSynchronousResourceReloadListener
{
    /**
     * Keyed by type; after a reload every type has an entry, though its list may be empty.
     */
    private static final Map<LettersBagItem.LettersBagType, List<String>> WORDS =
            new EnumMap<>(LettersBagItem.LettersBagType.class);
    private static final Map<FlashCardDeckItem.FlashCardType, List<String>> FLASH_CARDS =
            new EnumMap<>(FlashCardDeckItem.FlashCardType.class);

    @Override
    public class_2960 getFabricId() {
        return class_2960.method_60655("chancechoice", "chance_output");
    }

    @Override
    public void method_14491(class_3300 manager) {
        // Clearing first keeps entries from a previous language or set of packs from surviving the
        // reload.
        WORDS.clear();
        FLASH_CARDS.clear();

        String lang = Config.flashCardAndLettersBagOutputLanguage.toLowerCase(Locale.ROOT);

        // Load letters bag words
        for (LettersBagItem.LettersBagType type : LettersBagItem.LettersBagType.values()) {
            List<String> loadedWords = new ArrayList<>();
            // For language en_us and type ALPHABET this is en_us_alphabet.txt; every resource
            // under chance_output, in any namespace, whose path ends with it is read, and their
            // lines are appended into one list.
            String expectedSuffix = lang + "_" + type.name().toLowerCase(Locale.ROOT) + ".txt";

            manager.method_14488(
                    "chance_output",
                    id -> id.method_12832().endsWith(expectedSuffix)
            ).forEach((id, resource) -> {
                // A file that cannot be opened is logged and skipped, and the other files still
                // load.
                try (BufferedReader reader = new BufferedReader(
                        new InputStreamReader(resource.method_14482(), StandardCharsets.UTF_8))) {
                    // Each line is trimmed first, so blank lines and lines whose first visible
                    // character is # are both dropped.
                    reader.lines()
                            .map(String::trim)
                            .filter(line -> !line.isEmpty() && !line.startsWith("#"))
                            .forEach(loadedWords::add);
                } catch (IOException e) {
                    ChanceChoiceMod.LOGGER.error("Failed to read letters bag file {}", id, e);
                }
            });

            // Only the alphabet bag has a built-in fallback, the 26 letters A to Z, used when no
            // file supplied any word.
            if (loadedWords.isEmpty() && type == LettersBagItem.LettersBagType.ALPHABET) {
                for (char c = 'A'; c <= 'Z'; c++) {
                    loadedWords.add(String.valueOf(c));
                }
            }

            WORDS.put(type, loadedWords);
        }

        // Load flash card text
        for (FlashCardDeckItem.FlashCardType type : FlashCardDeckItem.FlashCardType.values()) {
            List<String> loadedFlashCards = new ArrayList<>();
            String expectedSuffix = lang + "_" + type.name().toLowerCase(Locale.ROOT) + ".txt";

            manager.method_14488(
                    "chance_output",
                    id -> id.method_12832().endsWith(expectedSuffix)
            ).forEach((id, resource) -> {
                try (BufferedReader reader = new BufferedReader(
                        new InputStreamReader(resource.method_14482(), StandardCharsets.UTF_8))) {
                    reader.lines()
                            .map(String::trim)
                            .filter(line -> !line.isEmpty() && !line.startsWith("#"))
                            .forEach(loadedFlashCards::add);
                } catch (IOException e) {
                    ChanceChoiceMod.LOGGER.error("Failed to read flash card file {}", id, e);
                }
            });

            // Flash card types get no fallback, so a type with no file keeps an empty list and
            // getFlashCard returns the empty-deck text.
            FLASH_CARDS.put(type, loadedFlashCards);
        }

        ChanceChoiceMod.LOGGER.info("Loaded flash card set for {}: {}", lang,
                FLASH_CARDS.entrySet().stream()
                        .map(entry -> entry.getKey() + "=" + entry.getValue().size() + " entries")
                        .toList());
    }

    /**
     * Picks uniformly, the random index running from 0 to size minus 1; an empty or not yet loaded
     * pool yields "?".
     */
    public static String getRandomWord(LettersBagItem.LettersBagType type, class_5819 random) {
        List<String> pool = WORDS.getOrDefault(type, List.of());
        if (pool.isEmpty()) return "?";
        return pool.get(random.method_43048(pool.size()));
    }

    public static int getFlashCardCount(FlashCardDeckItem.FlashCardType type) {
        List<String> pool = FLASH_CARDS.getOrDefault(type, List.of());
        return pool.size();
    }

    /**
     * The index is used as given, so callers pair it with getFlashCardCount; a negative or
     * too-large index, or an empty pool, yields the translated empty-deck message instead of
     * throwing.
     */
    public static String getFlashCard(FlashCardDeckItem.FlashCardType type, int index) {
        List<String> pool = FLASH_CARDS.getOrDefault(type, List.of());

        if (pool.isEmpty() || index < 0 || index >= pool.size()) {
            return class_2561.method_43471("item.chancechoice.flash_card_deck.empty").getString();
        }
        return pool.get(index);
    }
}
