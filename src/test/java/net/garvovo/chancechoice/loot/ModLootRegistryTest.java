/*
 * Exercises the two loot hooks the mod registers through Fabric's LootTableEvents. MODIFY adds
 * pools to configured tables as they load; MODIFY_DROPS replaces generated drops for tables
 * treated as singletons, with a chance raised by luck. Each test edits four static Config fields,
 * which saveConfig and restoreConfig copy before and after so the edits do not reach other tests.
 * modify and drops call the event invokers the way the game would.
 */
package net.garvovo.chancechoice.loot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.garvovo.chancechoice.ModTestSupport;
import net.garvovo.chancechoice.config.Config;
import net.fabricmc.fabric.api.loot.v3.LootTableEvents;
import net.fabricmc.fabric.api.loot.v3.LootTableSource;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_219;
import net.minecraft.class_2370;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_44;
import net.minecraft.class_47;
import net.minecraft.class_52;
import net.minecraft.class_5321;
import net.minecraft.class_55;
import net.minecraft.class_5819;
import net.minecraft.class_6862;
import net.minecraft.class_6880;
import net.minecraft.class_77;
import net.minecraft.class_7924;
import net.minecraft.class_91;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ModLootRegistryTest {
    private static final class_5321<class_2378<class_52>> LOOT_TABLE = class_5321.method_29180(class_2960.method_60656("loot_table"));
    /**
     * A bare registry, used only to create holders that carry a loot table id for the drops hook.
     */
    private static final class_2370<class_52> TABLES = new class_2370<>(LOOT_TABLE);
    /**
     * Caches one holder per path, so a path is registered in TABLES at most once across tests.
     */
    private static final Map<String, class_6880<class_52>> ENTRIES = new HashMap<>();
    private static final class_6862<class_1792> ROLLS_LUCK =
            class_6862.method_40092(class_7924.field_41197, class_2960.method_60655("chancechoice", "rolls_luck"));

    private ArrayList<String> gameMasterTables;
    private ArrayList<String> puzzleBoxTables;
    private float gameMasterChance;
    private float puzzleBoxChance;

    @BeforeEach
    void saveConfig() {
        // Starts the mod first, so the saved values are those in place after startup.
        ModTestSupport.start();
        gameMasterTables = Config.gameMasterItemsLootTables;
        puzzleBoxTables = Config.puzzleBoxItemLootTables;
        gameMasterChance = Config.gameMasterItemsLootChance;
        puzzleBoxChance = Config.puzzleBoxItemLootChance;
    }

    @AfterEach
    void restoreConfig() {
        // Restores the list references themselves. The tests assign new lists rather than mutating
        // the saved ones, so this is enough.
        Config.gameMasterItemsLootTables = gameMasterTables;
        Config.puzzleBoxItemLootTables = puzzleBoxTables;
        Config.gameMasterItemsLootChance = gameMasterChance;
        Config.puzzleBoxItemLootChance = puzzleBoxChance;
    }

    @Test
    void configuredTablesGetOneExtraPoolUnlessTheyAreSingletons() {
        // simple_dungeon is in both lists and should get two pools; buried_treasure is only in the
        // puzzle box list and should get one.
        Config.gameMasterItemsLootTables = new ArrayList<>(List.of("chests/simple_dungeon"));
        Config.puzzleBoxItemLootTables = new ArrayList<>(
                List.of("chests/simple_dungeon", "chests/buried_treasure", "archaeology/ocean_ruin_cold"));
        Config.gameMasterItemsLootChance = 0.25f;
        Config.puzzleBoxItemLootChance = 0.5f;

        List<class_55> pools = modify("chests/simple_dungeon");
        // The game master pool comes first and the puzzle box pool second.
        assertEquals(2, pools.size());
        class_91 luckItems = assertInstanceOf(class_91.class, onlyEntry(pools.get(0)));
        assertEquals(ROLLS_LUCK, luckItems.getTag());
        // Each pool's entry carries a random-chance condition equal to one built from the
        // configured chance.
        assertEquals(List.of(new class_219(0.25f)), luckItems.getConditions());
        class_77 puzzleBox = assertInstanceOf(class_77.class, onlyEntry(pools.get(1)));
        assertEquals(ModTestSupport.item("puzzle_box"), puzzleBox.getItem());
        assertEquals(List.of(new class_219(0.5f)), puzzleBox.getConditions());

        pools = modify("chests/buried_treasure");
        assertEquals(1, pools.size());
        assertInstanceOf(class_77.class, onlyEntry(pools.get(0)));

        // A singleton table keeps its pools (its drops are replaced instead), and others are untouched.
        assertEquals(List.of(), modify("archaeology/ocean_ruin_cold"));
        // The weaponsmith table is in neither list, so nothing is added.
        assertEquals(List.of(), modify("chests/village/village_weaponsmith"));
    }

    @Test
    void singletonDropsAreReplacedWhenTheChanceRaisedByLuckPasses() {
        // Defaults: reward_ominous_unique is a game master singleton, ocean_ruin_cold a puzzle box one.
        String ominous = "chests/trial_chambers/reward_ominous_unique";
        Config.gameMasterItemsLootChance = 1f;
        // The empty stack in slot 0 stays empty, while the item in slot 1 is replaced by one from
        // the rolls_luck tag.
        List<class_1799> drops = drops(ominous, 0f, class_1799.field_8037, new class_1799(class_1802.field_8477));
        assertTrue(drops.get(0).method_7960());
        assertTrue(drops.get(1).method_31573(ROLLS_LUCK), drops.get(1).toString());

        Config.gameMasterItemsLootChance = 0f;
        assertEquals(class_1802.field_8477, drops(ominous, 0f, new class_1799(class_1802.field_8477)).get(0).method_7909());
        // Each point of luck adds 0.01 to the chance.
        assertTrue(drops(ominous, 100f, new class_1799(class_1802.field_8477)).get(0).method_31573(ROLLS_LUCK));
        Config.gameMasterItemsLootChance = 1f;
        // 1 − 100 × 0.01 = 0, so negative luck keeps the original item.
        assertEquals(class_1802.field_8477, drops(ominous, -100f, new class_1799(class_1802.field_8477)).get(0).method_7909());

        Config.puzzleBoxItemLootChance = 1f;
        assertEquals(ModTestSupport.item("puzzle_box"),
                drops("archaeology/ocean_ruin_cold", 0f, new class_1799(class_1802.field_8477)).get(0).method_7909());

        // A table that is no singleton gets its extra pool at load instead; its drops stay.
        Config.gameMasterItemsLootTables = new ArrayList<>(List.of("chests/simple_dungeon"));
        // The game master chance is still 1 from above, yet the drop is kept, because this path is
        // not a singleton.
        assertEquals(class_1802.field_8477,
                drops("chests/simple_dungeon", 0f, new class_1799(class_1802.field_8477)).get(0).method_7909());
    }

    private static Object onlyEntry(class_55 pool) {
        // Every added pool rolls exactly once and holds a single entry.
        assertEquals(new class_44(1f), pool.getRolls());
        assertEquals(1, pool.getEntries().size());
        return pool.getEntries().get(0);
    }

    // As the host does while loading a table.
    private static List<class_55> modify(String path) {
        // Starts from an empty builder, so every pool returned was added by the hook.
        class_52.class_53 builder = class_52.method_324();
        LootTableEvents.MODIFY.invoker().modifyLootTable(key(path), builder, LootTableSource.VANILLA, null);
        return builder.method_338().getPools();
    }

    // As the host does after a table generated these drops.
    private static List<class_1799> drops(String path, float luck, class_1799... generated) {
        // The holder wraps an empty table under the given id; only the id matters to the hook.
        class_6880<class_52> entry = ENTRIES.computeIfAbsent(path,
                p -> class_2378.method_47985(TABLES, class_2960.method_60656(p), class_52.method_324().method_338()));
        List<class_1799> drops = new ArrayList<>(Arrays.asList(generated));
        // A fresh random and the given luck; the hook reads the luck to adjust its chance.
        class_47 context = new class_47(ModTestSupport.overworld(), class_5819.method_43047(), luck);
        LootTableEvents.MODIFY_DROPS.invoker().modifyLootTableDrops(entry, context, drops);
        return drops;
    }

    private static class_5321<class_52> key(String path) {
        return class_5321.method_29179(LOOT_TABLE, class_2960.method_60656(path));
    }
}
