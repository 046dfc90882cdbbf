/*
 * Drives the config screen that the ModMenu entrypoint builds: each test opens it over a parent
 * screen, maps its text fields to Config field names by reading the labels it draws, types into
 * them and presses a button found by its translation key. Config statics are snapshotted per test
 * instance through ConfigFileTest.snapshot and put back in restore, along with the client's screen
 * and field_1724, so values typed in one test do not carry into the next. The tests check that
 * typed values reach Config and the JSON file, that bad text keeps the old value and sends a chat
 * message, and that Cancel reloads from the file.
 */
package net.garvovo.chancechoice.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonObject;
import com.terraformersmc.modmenu.api.ModMenuApi;

import net.garvovo.chancechoice.ModTestSupport;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_353;
import net.minecraft.class_364;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_5250;
import net.minecraft.class_638;
import net.minecraft.class_746;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class ConfigScreenTest {
    private final class_310 client = class_310.method_1551();
    private final class_746 oldPlayer = client.field_1724;
    /**
     * Taken when the instance is built, before any test changes Config; its key order is also the
     * expected row order checked in the first test.
     */
    private final Map<Field, Object> saved = ConfigFileTest.snapshot();
    /**
     * Checked by identity with assertSame after Done or Cancel, so a distinct instance is needed.
     */
    private final class_437 parent = new class_437(class_2561.method_43470("parent")) {};
    private class_437 screen;
    // Text fields by the Config field their label names, in row order.
    private final Map<String, class_342> fields = new LinkedHashMap<>();

    /**
     * Runs after every test even when an assertion failed, so the screen, field_1724 and the
     * Config statics go back to what they were when the instance was made.
     */
    @AfterEach
    void restore() {
        client.method_1507(null);
        client.field_1724 = oldPlayer;
        ConfigFileTest.restore(saved);
    }

    @Test
    void doneSavesTheTypedValuesAndReturnsToTheParent() throws Exception {
        open();
        // A label and a text field for every saved field, showing its value.
        assertEquals(saved.keySet().stream().map(Field::getName).toList(), new ArrayList<>(fields.keySet()));
        assertEquals("en_us", fields.get("flashCardAndLettersBagOutputLanguage").method_1882());
        assertEquals("20", fields.get("chanceTableMaxLinkedPlayers").method_1882());
        assertEquals("0.25", fields.get("chanceTableRandomEffectChance").method_1882());
        assertEquals("archaeology/ocean_ruin_cold,archaeology/ocean_ruin_warm", fields.get("puzzleBoxItemLootTables").method_1882());

        type("flashCardAndLettersBagOutputLanguage", "de_de");
        type("chanceTableMaxLinkedPlayers", "12");
        type("chanceTableRandomEffectChance", "0.5");
        // Names are expected to be trimmed and blank entries dropped: "Alice, ,Bob," becomes
        // [Alice, Bob].
        type("puzzleBoxItemAllowedUsers", "Alice, ,Bob,");
        press("gui.done");

        assertEquals("de_de", Config.flashCardAndLettersBagOutputLanguage);
        assertEquals(12, Config.chanceTableMaxLinkedPlayers);
        assertEquals(0.5f, Config.chanceTableRandomEffectChance);
        assertEquals(List.of("Alice", "Bob"), Config.puzzleBoxItemAllowedUsers);
        JsonObject json = ConfigFileTest.read();
        assertEquals(12, json.get("chanceTableMaxLinkedPlayers").getAsInt());
        // The list is expected in the file as a JSON array, not as the comma text that was typed.
        assertEquals("[\"Alice\",\"Bob\"]", json.get("puzzleBoxItemAllowedUsers").toString());
        assertSame(parent, client.field_1755);
    }

    @Test
    void badValuesKeepTheOldValueAndTellThePlayer() throws Exception {
        // Installed as field_1724 so the invalid-value messages can be read back from its
        // chatMessages.
        class_746 player = new class_746(new class_638(class_1937.field_25179), "ConfigEditor");
        client.field_1724 = player;
        open();
        type("chanceTableItemUseCooldownTicks", "abc");
        type("gameMasterItemsLootChance", "lots");
        // A valid field typed alongside the bad ones, showing that one bad entry does not stop the
        // others from being saved.
        type("chanceTableMaxLinkedPlayers", "9");
        press("gui.done");

        // 40 and 0.2 are the values Config held when the screen opened; the non-numeric text left
        // them unchanged.
        assertEquals(40, Config.chanceTableItemUseCooldownTicks);
        assertEquals(0.2f, Config.gameMasterItemsLootChance);
        assertEquals(9, Config.chanceTableMaxLinkedPlayers);
        assertEquals(List.of("Invalid value for chanceTableItemUseCooldownTicks", "Invalid value for gameMasterItemsLootChance"),
                player.chatMessages.stream().map(class_2561::getString).toList());
        // The file is still written, with the old value for the bad field.
        JsonObject json = ConfigFileTest.read();
        assertEquals(9, json.get("chanceTableMaxLinkedPlayers").getAsInt());
        assertEquals(40, json.get("chanceTableItemUseCooldownTicks").getAsInt());
    }

    @Test
    void cancelReloadsFromTheFileAndReturnsToTheParent() throws Exception {
        open();
        // This typed value must be discarded, because Cancel reads the file rather than the
        // fields.
        type("chanceTableMaxLinkedPlayers", "99");
        // The file changed while the screen was open.
        Files.writeString(Config.getConfigPath(), "{\"chanceTableMaxLinkedPlayers\": 33}");
        press("gui.cancel");

        assertEquals(33, Config.chanceTableMaxLinkedPlayers);
        assertSame(parent, client.field_1755);
    }

    /** Opens the screen that ModMenu's entrypoint makes, and reads its rows as drawn. */
    private void open() {
        ModTestSupport.start();
        // The parent is made current first, so it is current when the factory creates the config
        // screen on top of it.
        client.method_1507(parent);
        screen = ModTestSupport.entrypoint("modmenu", ModMenuApi.class).getModConfigScreenFactory().create(parent);
        client.method_1507(screen);

        List<String> labels = new ArrayList<>();
        // Renders once with a drawing context whose method_27535 override records each label's
        // translation key with the config.chancechoice. prefix removed, so
        // config.chancechoice.chanceTableMaxLinkedPlayers becomes chanceTableMaxLinkedPlayers; the
        // cast expects every label drawn this way to be a class_5250 with a key.
        screen.method_25394(new class_332() {
            @Override
            public void method_27535(class_327 renderer, class_2561 text, int x, int y, int color) {
                labels.add(((class_5250) text).getKey().replace("config.chancechoice.", ""));
            }
        }, 0, 0, 0f);
        List<class_342> textFields = new ArrayList<>();
        // Collects the text fields in child order from every class_353 row so they pair with the
        // labels by index; this relies on the draw order and the row order agreeing.
        for (class_364 child : screen.method_25396()) {
            if (child instanceof class_353 list) {
                for (class_353.class_354 row : list.method_25396()) {
                    for (class_364 widget : row.method_25396()) {
                        if (widget instanceof class_342 field) textFields.add(field);
                    }
                }
            }
        }
        // Fails if the counts differ, since index pairing would then attach fields to the wrong
        // names.
        assertEquals(labels.size(), textFields.size());
        for (int i = 0; i < labels.size(); i++) fields.put(labels.get(i), textFields.get(i));
    }

    /** Clears the field and types the text, as a player does. */
    private void type(String field, String text) {
        class_342 widget = fields.get(field);
        // Emptying the field first means the result is exactly the given text, not the text added
        // to the old value.
        widget.method_1852("");
        widget.method_1867(text);
    }

    private void press(String key) {
        // Clicks the first button whose message has the given translation key, such as gui.done;
        // if none matches, the test fails.
        for (class_364 child : screen.method_25396()) {
            if (child instanceof class_4185 button && key.equals(((class_5250) button.method_25369()).getKey())) {
                button.method_25306();
                return;
            }
        }
        throw new AssertionError("No button " + key);
    }
}
