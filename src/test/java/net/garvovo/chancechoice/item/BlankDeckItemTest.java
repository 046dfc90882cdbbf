/*
 * Uses a blank deck on chance tables placed at fixed positions. A linked player toggles the lock
 * with each use and clears every link while sneaking; a player who is not linked gets a refusal
 * overlay and the table is left unchanged. Each test compares the overlay keys the user received,
 * in order, and the deck count afterwards.
 */
package net.garvovo.chancechoice.item;

import static net.garvovo.chancechoice.ModTestSupport.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.garvovo.chancechoice.block.entity.custom.ChanceTableBlockEntity;
import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_3222;

import org.junit.jupiter.api.Test;

class BlankDeckItemTest {
    private static final String TABLE = "block.chancechoice.chance_table.";

    @Test
    void linkedPlayerLocksUnlocksAndClearsTheTable() {
        class_2338 pos = new class_2338(7300, 64, 0);
        ChanceTableBlockEntity table = table(overworld(), pos);
        class_3222 player = player(overworld(), "i7_deck"), other = player(overworld(), "i7_deck_other");
        // Two players are linked, so clearing is seen to remove more than the user.
        table.linkPlayer(player);
        table.linkPlayer(other);
        class_1799 decks = new class_1799(item("blank_deck"), 5);

        // Three uses from five decks: the first locks, the second unlocks and the third, while
        // sneaking, clears; the stack ends at 2, so each successful use costs one deck.
        decks.method_7909().method_7884(useContext(player, class_1268.field_5808, decks, pos));
        assertTrue(table.isLocked());
        decks.method_7909().method_7884(useContext(player, class_1268.field_5808, decks, pos));
        assertFalse(table.isLocked());
        player.method_5660(true);
        decks.method_7909().method_7884(useContext(player, class_1268.field_5808, decks, pos));
        assertTrue(table.getLinkedUUIDs().isEmpty());
        assertEquals(List.of(TABLE + "on_lock", TABLE + "on_unlock", TABLE + "on_clear_players"), overlayKeys(player));
        assertEquals(2, decks.method_7947());
    }

    @Test
    void otherPlayersCannotChangeTheTable() {
        class_2338 pos = new class_2338(7301, 64, 0), emptyPos = new class_2338(7302, 64, 0);
        ChanceTableBlockEntity table = table(overworld(), pos);
        // A table with no links, where a stranger's use gives nothing_happened instead of
        // cannot_lock.
        table(overworld(), emptyPos);
        class_3222 owner = player(overworld(), "i7_deck_owner"), player = player(overworld(), "i7_deck_stranger");
        table.linkPlayer(owner);
        class_1799 deck = stack("blank_deck");

        deck.method_7909().method_7884(useContext(player, class_1268.field_5808, deck, pos));
        deck.method_7909().method_7884(useContext(player, class_1268.field_5808, deck, emptyPos));
        player.method_5660(true);
        deck.method_7909().method_7884(useContext(player, class_1268.field_5808, deck, pos));
        assertEquals(List.of(TABLE + "cannot_lock", TABLE + "nothing_happened", TABLE + "cannot_clear_players"), overlayKeys(player));
        assertFalse(table.isLocked());
        assertTrue(table.isLinked(owner));
        // None of the three refused uses costs the single deck.
        assertEquals(1, deck.method_7947());
    }
}
