/*
 * Checks how Config loads from and writes to its file. snapshot captures the static, non-transient
 * fields by reflection, and the first test compares them with what loading writes. The second test
 * writes a partial file, loads it, and restores every value in a finally block so later tests see
 * the defaults again. Both tests go through ChanceChoiceMod.loadConfig, which writes the file.
 * Config.loadConfigFromFile alone is shown to leave the file absent.
 */
package net.garvovo.chancechoice.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.garvovo.chancechoice.ChanceChoiceMod;
import net.garvovo.chancechoice.ModTestSupport;

import org.junit.jupiter.api.Test;

class ConfigFileTest {

    @Test
    void withNoFileTheStartWritesEveryDefault() throws Exception {
        ModTestSupport.start();
        Path path = Config.getConfigPath();
        Files.deleteIfExists(path);
        // A missing file only logs: the values stay and nothing is written.
        Map<Field, Object> before = snapshot();
        Config.loadConfigFromFile();
        assertEquals(before, snapshot());
        assertFalse(Files.exists(path));

        ChanceChoiceMod.loadConfig();
        JsonObject json = read();
        // Equal sizes mean the file has one key per saved field and no extra keys.
        assertEquals(before.size(), json.size());
        Gson gson = new Gson();
        for (Map.Entry<Field, Object> e : before.entrySet()) {
            // Each value is compared as Gson JSON text, so for example the default 20 must appear
            // in the file as 20.
            assertEquals(gson.toJson(e.getValue()), json.get(e.getKey().getName()).toString(), e.getKey().getName());
        }
        assertEquals(20, json.get("chanceTableMaxLinkedPlayers").getAsInt());
        assertEquals("en_us", json.get("flashCardAndLettersBagOutputLanguage").getAsString());
    }

    @Test
    void fileKeysAreUsedAndMissingKeysAreWrittenBack() throws Exception {
        ModTestSupport.start();
        Map<Field, Object> saved = snapshot();
        try {
            Files.writeString(Config.getConfigPath(), "{\"chanceTableMaxLinkedPlayers\": 7, \"gameMasterItemsLootChance\": 0.5,"
                    + " \"puzzleBoxItemAllowedUsers\": [\"Alice\", \"Bob\"]}");
            ChanceChoiceMod.loadConfig();

            assertEquals(7, Config.chanceTableMaxLinkedPlayers);
            assertEquals(0.5f, Config.gameMasterItemsLootChance);
            assertEquals(List.of("Alice", "Bob"), Config.puzzleBoxItemAllowedUsers);
            // Keys absent from the file keep their defaults: 40 here, and two loot tables.
            assertEquals(40, Config.chanceTableItemUseCooldownTicks);
            assertEquals(2, Config.puzzleBoxItemLootTables.size());

            JsonObject json = read();
            // The rewritten file again holds every saved field: the three keys from the file plus
            // the defaults written back.
            assertEquals(saved.size(), json.size());
            assertEquals(7, json.get("chanceTableMaxLinkedPlayers").getAsInt());
            assertEquals("[\"Alice\",\"Bob\"]", json.get("puzzleBoxItemAllowedUsers").toString());
            assertEquals(40, json.get("chanceTableItemUseCooldownTicks").getAsInt());
            assertEquals(0.5, json.get("gameMasterItemsLootChance").getAsDouble());
        } finally {
            restore(saved);
        }
    }

    static JsonObject read() throws Exception {
        return JsonParser.parseString(Files.readString(Config.getConfigPath())).getAsJsonObject();
    }

    /** The values of the saved Config fields (static, not transient), in declaration order. */
    static Map<Field, Object> snapshot() {
        Map<Field, Object> values = new LinkedHashMap<>();
        try {
            for (Field f : Config.class.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers()) && !Modifier.isTransient(f.getModifiers())) {
                    Object v = f.get(null);
                    // Lists are copied, so a later load that mutates the live list does not change
                    // the snapshot.
                    values.put(f, v instanceof List<?> l ? new ArrayList<>(l) : v);
                }
            }
        } catch (IllegalAccessException e) {
            // Field access failures become unchecked, so callers need no throws clause.
            throw new IllegalStateException(e);
        }
        return values;
    }

    /** Puts the values back and rewrites the file with them. */
    static void restore(Map<Field, Object> values) {
        try {
            for (Map.Entry<Field, Object> e : values.entrySet()) {
                Object v = e.getValue();
                // Each list is copied again, so the live field and the snapshot never share one
                // list and the snapshot can be reused.
                e.getKey().set(null, v instanceof List<?> l ? new ArrayList<>(l) : v);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        // Rewriting the file leaves it matching the restored values for any later load.
        Config.writeConfigToFile();
    }
}
