/*
 * Holds the mod's settings as public static fields and moves them to and from a pretty-printed
 * JSON file in the Fabric config directory. The Gson instance excludes only transient fields, so
 * the static fields are serialized. Writing serializes a throwaway Config instance, and reading
 * lets Gson assign into the statics while the returned object is ignored. Keys missing from the
 * file leave the current values alone, because static initializers run only once. ConfigScreen
 * reads and edits these same statics by reflection and then calls the two file methods.
 */
package net.garvovo.chancechoice.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.garvovo.chancechoice.ChanceChoiceMod;
import net.fabricmc.loader.api.FabricLoader;

public class Config {
    /**
     * Each annotation value below becomes the field's label in ConfigScreen, while the JSON file
     * is keyed by the Java field name itself.
     */
    @ConfigComment("config.chancechoice.flashCardAndLettersBagOutputLanguage")
    public static String flashCardAndLettersBagOutputLanguage = "en_us";

    /**
     * int fields are saved from the screen with Integer.parseInt, so the text must be a bare whole
     * number: "40" works, while "40.0" or " 40" is rejected and the old value is kept.
     */
    @ConfigComment("config.chancechoice.chanceTableItemUseCooldownTicks")
    public static int chanceTableItemUseCooldownTicks = 40;
    @ConfigComment("config.chancechoice.chanceTableMaxLinkedPlayers")
    public static int chanceTableMaxLinkedPlayers = 20;
    /**
     * Float fields are saved with Float.parseFloat, which accepts forms such as "0.25", "1e-1" or
     * "NaN"; the Gson setup below can also write NaN or Infinity back to the file.
     */
    @ConfigComment("config.chancechoice.chanceTableRandomEffectChance")
    public static float chanceTableRandomEffectChance = 0.25f;
    // 10 seconds
    @ConfigComment("config.chancechoice.chanceTableRandomEffectMinDurationTicks")
    public static int chanceTableRandomEffectMinDurationTicks = 200;
    // 40 seconds
    @ConfigComment("config.chancechoice.chanceTableRandomEffectMaxDurationTicks")
    public static int chanceTableRandomEffectMaxDurationTicks = 800;

    // 1 second
    @ConfigComment("config.chancechoice.summonedItemBrightnessDecreaseTicks")
    public static int summonedItemBrightnessDecreaseTicks = 20;
    @ConfigComment("config.chancechoice.summonedWorldshaperInitialBrightness")
    public static int summonedWorldshaperInitialBrightness = 2700;
    @ConfigComment("config.chancechoice.summonedSwordInitialBrightness")
    public static int summonedSwordInitialBrightness = 2700;
    @ConfigComment("config.chancechoice.summonedBowInitialBrightness")
    public static int summonedBowInitialBrightness = 2700;
    @ConfigComment("config.chancechoice.summonedHelmetInitialBrightness")
    public static int summonedHelmetInitialBrightness = 2700;
    @ConfigComment("config.chancechoice.summonedChestplateInitialBrightness")
    public static int summonedChestplateInitialBrightness = 2700;
    @ConfigComment("config.chancechoice.summonedLeggingsInitialBrightness")
    public static int summonedLeggingsInitialBrightness = 2700;
    @ConfigComment("config.chancechoice.summonedBootsInitialBrightness")
    public static int summonedBootsInitialBrightness = 2700;
    // 1 minute
    @ConfigComment("config.chancechoice.summonedArrowEffectDurationTicks")
    public static int summonedArrowEffectDurationTicks = 20 * 60;

    @ConfigComment("config.chancechoice.gameMasterItemsLootChance")
    public static float gameMasterItemsLootChance = 0.2f;
    /**
     * Copied into an ArrayList because List.of alone is immutable. The file stores it as a JSON
     * string array, and the screen edits it as one comma-joined line.
     */
    @ConfigComment("config.chancechoice.gameMasterItemsLootTables")
    public static ArrayList<String> gameMasterItemsLootTables = new ArrayList<>(
            List.of(
                    "chests/trial_chambers/reward_ominous_unique"
            ));
    // 5 minutes
    @ConfigComment("config.chancechoice.gameMasterItemsEffectDurationTicks")
    public static int gameMasterItemsEffectDurationTicks = 20 * 60 * 5;

    @ConfigComment("config.chancechoice.puzzleBoxItemLootChance")
    public static float puzzleBoxItemLootChance = 0.15f;
    @ConfigComment("config.chancechoice.puzzleBoxItemLootTables")
    public static ArrayList<String> puzzleBoxItemLootTables = new ArrayList<>(
            List.of(
                    "archaeology/ocean_ruin_cold",
                    "archaeology/ocean_ruin_warm"
            ));
    // 2.5 minutes
    @ConfigComment("config.chancechoice.puzzleBoxItemEffectDurationTicks")
    public static int puzzleBoxItemEffectDurationTicks = 20 * 60 * 2 + 20 * 30;
    /**
     * Empty by default, so it shows as blank text on the screen, and saving blank text gives back
     * an empty list.
     */
    @ConfigComment("config.chancechoice.puzzleBoxItemAllowedUsers")
    public static ArrayList<String> puzzleBoxItemAllowedUsers = new ArrayList<>(
            List.of()
    );
    // 3 seconds
    @ConfigComment("config.chancechoice.puzzleBoxItemUseCooldownTicks")
    public static int puzzleBoxItemUseCooldownTicks = 20 * 3;

    // 30 minutes
    @ConfigComment("config.chancechoice.deckOfManyThingsItemEffectDurationTicks")
    public static int deckOfManyThingsItemEffectDurationTicks = 20 * 60 * 30;

    /**
     * The defaults include the one id in gameMasterItemsLootTables, the two ids in
     * puzzleBoxItemLootTables, and seven others.
     */
    @ConfigComment("config.chancechoice.internalUseSingletonLootTables")
    public static ArrayList<String> internalUseSingletonLootTables = new ArrayList<>(
            List.of(
                    "chests/trial_chambers/reward_ominous_unique",
                    "chests/trial_chambers/reward_unique",
                    "archaeology/desert_pyramid",
                    "archaeology/desert_well",
                    "archaeology/ocean_ruin_cold",
                    "archaeology/ocean_ruin_warm",
                    "archaeology/trail_ruins_common",
                    "archaeology/trail_ruins_rare",
                    "spawners/trial_chamber/key",
                    "spawners/ominous/trial_chamber/key"
            ));

    /**
     * Being static transient keeps this instance out of the JSON and out of ConfigScreen's field
     * list. Passing only TRANSIENT replaces Gson's default exclusion, which also covers static
     * fields, so the settings above get read and written. Lenient mode tolerates relaxed syntax in
     * hand-edited files.
     */
    private static final transient Gson GSON = new GsonBuilder()
            .excludeFieldsWithModifiers(Modifier.TRANSIENT)
            .serializeNulls()
            .serializeSpecialFloatingPointValues()
            .setPrettyPrinting()
            .setLenient()
            .create();

    /**
     * Resolved again on every call, giving chancechoice.json directly inside the loader's config
     * directory.
     */
    public static Path getConfigPath() {
        return FabricLoader.getInstance().getConfigDir().resolve("chancechoice.json");
    }

    public static void loadConfigFromFile() {
        var configPath = getConfigPath();

        try {
            // The returned Config is discarded, because Gson's effect here is assigning the
            // statics. A missing file raises NoSuchFileException, an IOException, which only logs
            // a warning and keeps the current values.
            GSON.fromJson(Files.readString(configPath), Config.class);
        } catch (IOException e) {
            ChanceChoiceMod.LOGGER.warn("Failed to read config file from " + configPath, e);
        }
    }

    public static void writeConfigToFile() {
        var configPath = getConfigPath();

        try {
            // The new instance carries no state of its own; Gson reaches the static values through
            // it.
            var jsonString = GSON.toJson(new Config());
            // With no open options given, the file is created if absent, or truncated and
            // overwritten if present.
            Files.writeString(configPath, jsonString);
        } catch (IOException e) {
            // A failed write is only logged, and the in-memory values stay as they are.
            ChanceChoiceMod.LOGGER.warn("Failed to write config file to " + configPath, e);
        }
    }
}
