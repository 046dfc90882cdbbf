/*
 * Checks coins and dice through their two entry points: use in the air (method_7836) and use on a
 * chance table (method_7884). Used from the off hand, they report a private result and keep the
 * stack. Used from the main hand, they throw a projectile carrying one item. Used on a table, they
 * broadcast one shared result to the linked players, unless the table is locked against unlinked
 * users. Assertions read the translation keys and arguments recorded by ModTestSupport, not
 * rendered text.
 */
package net.garvovo.chancechoice.item;

import static net.garvovo.chancechoice.ModTestSupport.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Set;

import net.garvovo.chancechoice.block.entity.custom.ChanceTableBlockEntity;
import net.garvovo.chancechoice.entity.custom.ThrownChanceItemProjectileEntity;
import net.garvovo.chancechoice.network.TotemAnimationS2CPacket;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1268;
import net.minecraft.class_1294;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5250;

import org.junit.jupiter.api.Test;

class ThrowableChanceItemTest {

    static String text(Object arg) {
        // The arguments of these translatable messages are text components, so each is cast and
        // flattened to its plain string.
        return ((class_2561) arg).getString();
    }

    @Test
    void offHandCoinAndDieGivePrivateResultsAndKeepTheStack() {
        class_3222 player = player(overworld(), "i7_offhand");
        class_1799 coin = stack("coin_iron");
        player.method_6122(class_1268.field_5810, coin);
        coin.method_7909().method_7836(overworld(), player, class_1268.field_5810);
        assertEquals(List.of("item.chancechoice.throwable_chance_item.private_flip"), chatKeys(player));
        // The flip's argument is itself a translatable text, and its key names the side that came
        // up.
        String side = ((class_5250) lastChatArgs(player)[0]).getKey();
        assertTrue(Set.of("item.chancechoice.throwable_chance_item.heads", "item.chancechoice.throwable_chance_item.tails").contains(side), side);
        assertEquals(1, coin.method_7947());

        class_1799 die = stack("d_twenty");
        player.method_6122(class_1268.field_5810, die);
        die.method_7909().method_7836(overworld(), player, class_1268.field_5810);
        assertEquals("item.chancechoice.throwable_chance_item.private_roll", chatKeys(player).get(1));
        // The first argument is the rolled value and the second the number of sides, "20" for
        // d_twenty.
        int roll = Integer.parseInt(text(lastChatArgs(player)[0]));
        assertTrue(roll >= 1 && roll <= 20, "roll " + roll);
        assertEquals("20", text(lastChatArgs(player)[1]));
        assertEquals(1, die.method_7947());
        assertTrue(player.method_6088().isEmpty(), "a plain die gives no effects");
    }

    @Test
    void amethystDieAddsUnluckOnOneAndLuckOnItsTopValue() {
        class_3222 player = player(overworld(), "i7_amethyst");
        class_1799 die = stack("d_four_amethyst");
        player.method_6122(class_1268.field_5810, die);
        boolean sawLow = false, sawHigh = false;
        // Stops as soon as both a 1 and a 4 have been seen. With even odds on a four-sided die,
        // missing either one in 300 uses has a chance of about (3/4)^300.
        for (int i = 0; i < 300 && !(sawLow && sawHigh); i++) {
            // Effects are cleared before every use, so the set checked afterwards comes from this
            // roll alone.
            player.method_6012();
            die.method_7909().method_7836(overworld(), player, class_1268.field_5810);
            int roll = Integer.parseInt(text(lastChatArgs(player)[0]));
            if (roll == 1) {
                sawLow = true;
                // Set equality: a roll of 1 must leave exactly these two effects and no others.
                assertEquals(Set.of(class_1294.field_5908, class_1294.field_5901), player.method_6088().keySet());
            } else if (roll == 4) {
                sawHigh = true;
                assertEquals(Set.of(class_1294.field_5926, class_1294.field_5917), player.method_6088().keySet());
            } else {
                assertTrue(player.method_6088().isEmpty(), "roll " + roll);
            }
        }
        assertTrue(sawLow && sawHigh);
    }

    @Test
    void mainHandThrowSpawnsProjectileWithOneItemSidesAndOwner() {
        class_3222 player = player(overworld(), "i7_thrower");
        // Three dice, so the decrement from a survival throw is visible as 3 to 2.
        class_1799 dice = new class_1799(item("d_eight"), 3);
        player.method_6122(class_1268.field_5808, dice);
        dice.method_7909().method_7836(overworld(), player, class_1268.field_5808);

        // The overworld is shared with other tests, so the projectile is picked out by its owner.
        ThrownChanceItemProjectileEntity projectile = overworld().getEntities().stream()
                .filter(e -> e instanceof ThrownChanceItemProjectileEntity p && p.method_24921() == player)
                .map(e -> (ThrownChanceItemProjectileEntity) e).findFirst().orElseThrow();
        assertEquals(8, projectile.getSides());
        assertEquals(player.method_5667().toString(), projectile.getOwnerUuid());
        assertEquals("i7_thrower", projectile.getOwnerName());
        assertEquals(1, projectile.method_7495().method_7947());
        assertEquals(2, dice.method_7947());

        // A creative player keeps the stack.
        player.method_31549().field_7477 = true;
        dice.method_7909().method_7836(overworld(), player, class_1268.field_5808);
        assertEquals(2, dice.method_7947());
    }

    @Test
    void dieOnTableBroadcastsOneResultToLinkedPlayers() {
        class_3218 world = overworld();
        class_2338 pos = new class_2338(7100, 64, 0);
        ChanceTableBlockEntity table = table(world, pos);
        class_3222 a = player(world, "i7_table_a"), b = player(world, "i7_table_b"), roller = player(world, "i7_table_roller");
        table.linkPlayer(a);
        table.linkPlayer(b);

        class_1799 die = stack("d_six");
        die.method_7909().method_7884(useContext(roller, class_1268.field_5808, die, pos));
        String publicRoll = "item.chancechoice.throwable_chance_item.public_roll";
        assertEquals(List.of(publicRoll), chatKeys(a));
        assertEquals(List.of(publicRoll), chatKeys(b));
        // Arguments of the public roll: [0] the roller's name, [1] the result, [2] the number of
        // sides.
        Object[] args = lastChatArgs(a);
        assertEquals("i7_table_roller", text(args[0]));
        assertEquals("6", text(args[2]));
        assertEquals(text(args[1]), text(lastChatArgs(b)[1]), "one roll for everyone");
        // The unlinked roller also gets the same result privately.
        assertEquals(List.of("item.chancechoice.throwable_chance_item.private_roll"), chatKeys(roller));
        assertEquals(text(args[1]), text(lastChatArgs(roller)[0]));
        // A roll on a table puts the die on cooldown for the roller.
        assertTrue(roller.method_7357().method_7904(die));
        List<?> sent = ServerPlayNetworking.getSentPayloads(roller);
        // The most recent payload sent to the roller must be the totem animation, carrying a d_six
        // stack.
        assertTrue(sent.get(sent.size() - 1) instanceof TotemAnimationS2CPacket p && p.itemStack().method_31574(item("d_six")));

        // A linked player flipping a coin gets only the public message.
        class_1799 coin = stack("coin_golden");
        coin.method_7909().method_7884(useContext(a, class_1268.field_5808, coin, pos));
        assertEquals("item.chancechoice.throwable_chance_item.public_flip", chatKeys(a).get(1));
        assertEquals("item.chancechoice.throwable_chance_item.public_flip", chatKeys(b).get(1));
        // Only two lines: the earlier public roll and this public flip. Because a is linked, no
        // private copy is added.
        assertEquals(2, chatKeys(a).size());
        // The side key must match for both viewers, so one flip was shared rather than two made.
        assertEquals(((class_5250) lastChatArgs(a)[1]).getKey(), ((class_5250) lastChatArgs(b)[1]).getKey());
    }

    @Test
    void lockedTableRefusesAnUnlinkedRoller() {
        class_3218 world = overworld();
        class_2338 pos = new class_2338(7101, 64, 0);
        ChanceTableBlockEntity table = table(world, pos);
        class_3222 owner = player(world, "i7_lock_owner"), stranger = player(world, "i7_lock_stranger");
        table.linkPlayer(owner);
        table.setLocked(true);

        class_1799 die = stack("d_twelve");
        die.method_7909().method_7884(useContext(stranger, class_1268.field_5808, die, pos));
        // The refusal goes to the overlay, not to chat, and no one else is told.
        assertEquals(List.of("block.chancechoice.chance_table.on_roll_when_locked"), overlayKeys(stranger));
        assertTrue(chatKeys(stranger).isEmpty());
        assertTrue(chatKeys(owner).isEmpty());
        // A refused roll sets no cooldown.
        assertFalse(stranger.method_7357().method_7904(die));

        // The linked player still rolls.
        die.method_7909().method_7884(useContext(owner, class_1268.field_5808, die, pos));
        // The owner's chat was empty until now, so the public roll is the only entry.
        assertEquals(List.of("item.chancechoice.throwable_chance_item.public_roll"), chatKeys(owner));
    }
}
