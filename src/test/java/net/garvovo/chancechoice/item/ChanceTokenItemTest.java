/*
 * Uses chance tokens on chance tables to link and unlink players, and calls
 * ChanceTokenHelper.applyRandomEffect directly. A use that links or unlinks costs one token and
 * shows an overlay, while a table that is locked or already at Config.chanceTableMaxLinkedPlayers
 * refuses and keeps the token. The effect test expects a chance of 1.0 to apply an effect on each
 * of 20 calls and a chance of 0.0 to apply none.
 */
package net.garvovo.chancechoice.item;

import static net.garvovo.chancechoice.ModTestSupport.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.garvovo.chancechoice.block.entity.custom.ChanceTableBlockEntity;
import net.garvovo.chancechoice.config.Config;
import net.garvovo.chancechoice.util.ChanceTokenHelper;
import net.minecraft.class_1268;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_3222;

import org.junit.jupiter.api.Test;

class ChanceTokenItemTest {

    @Test
    void tokenLinksItsUserThenUnlinks() {
        class_2338 pos = new class_2338(7200, 64, 0);
        ChanceTableBlockEntity table = table(overworld(), pos);
        class_3222 player = player(overworld(), "i7_token");
        class_1799 tokens = new class_1799(item("chance_token"), 3);

        tokens.method_7909().method_7884(useContext(player, class_1268.field_5808, tokens, pos));
        assertTrue(table.isLinked(player));
        assertEquals("block.chancechoice.chance_table.on_link", overlayKeys(player).get(0));
        assertEquals(2, tokens.method_7947());
        // The token's cooldown is expected to be active after a link.
        assertTrue(player.method_7357().method_7904(tokens));

        // A second use by the same player unlinks, shown as the second overlay key, and costs
        // another token, so the count goes 3, 2, 1.
        tokens.method_7909().method_7884(useContext(player, class_1268.field_5808, tokens, pos));
        assertFalse(table.isLinked(player));
        assertEquals("block.chancechoice.chance_table.on_unlink", overlayKeys(player).get(1));
        assertEquals(1, tokens.method_7947());
    }

    @Test
    void lockedOrFullTableRefusesANewLink() {
        class_2338 lockedPos = new class_2338(7201, 64, 0), fullPos = new class_2338(7202, 64, 0);
        ChanceTableBlockEntity locked = table(overworld(), lockedPos), full = table(overworld(), fullPos);
        class_3222 owner = player(overworld(), "i7_token_owner"), player = player(overworld(), "i7_token_late");
        locked.linkPlayer(owner);
        locked.setLocked(true);
        // full has one link and becomes full when the limit is lowered to 1 below.
        full.linkPlayer(owner);
        class_1799 tokens = new class_1799(item("chance_token"), 4);

        tokens.method_7909().method_7884(useContext(player, class_1268.field_5808, tokens, lockedPos));
        assertEquals(List.of("block.chancechoice.chance_table.on_link_when_locked"), overlayKeys(player));
        assertFalse(locked.isLinked(player));

        int max = Config.chanceTableMaxLinkedPlayers;
        try {
            // The limit is lowered only around this use and restored in finally, so other tests
            // keep the configured value.
            Config.chanceTableMaxLinkedPlayers = 1;
            tokens.method_7909().method_7884(useContext(player, class_1268.field_5808, tokens, fullPos));
        } finally {
            Config.chanceTableMaxLinkedPlayers = max;
        }
        assertEquals("block.chancechoice.chance_table.too_many_players", overlayKeys(player).get(1));
        assertFalse(full.isLinked(player));
        // Neither refusal costs a token, so all four remain.
        assertEquals(4, tokens.method_7947(), "a refused token is kept");
    }

    @Test
    void randomEffectFollowsTheChance() {
        class_3222 player = player(overworld(), "i7_token_effect");
        for (int i = 0; i < 20; i++) {
            player.method_6012();
            class_1293 effect = ChanceTokenHelper.applyRandomEffect(player, 1.0);
            assertNotNull(effect);
            // The returned effect must be the same instance the player now holds for that effect
            // type.
            assertSame(effect, player.method_6112(effect.method_5579()));
            int duration = effect.method_5584();
            // field_5921 and field_5915 are expected to last 2 ticks; every other effect's
            // duration must fall in the configured min..max range, inclusive.
            if (effect.method_5579() == class_1294.field_5921 || effect.method_5579() == class_1294.field_5915) {
                assertEquals(2, duration);
            } else {
                assertTrue(duration >= Config.chanceTableRandomEffectMinDurationTicks
                        && duration <= Config.chanceTableRandomEffectMaxDurationTicks, "duration " + duration);
            }
        }
        player.method_6012();
        // A chance of 0.0 returns null and leaves the player with no effects.
        assertNull(ChanceTokenHelper.applyRandomEffect(player, 0.0));
        assertTrue(player.method_6088().isEmpty());
    }
}
