/*
 * These tests drive the Deck of Many Things through the DrawSupport helpers and force each card by
 * marking every other card as recently drawn. A draw in the air resolves the card on the user and
 * sends a totem animation packet. A draw on a chance table only records and announces the card.
 * Results are read back from the deck's CURRENT_OBJECT component, the user's chat translation
 * keys, player state and world entities. Drop counts are taken before and after a draw, so
 * entities left in the overworld by earlier code do not skew them.
 */
package net.garvovo.chancechoice.item;

import static net.garvovo.chancechoice.ModTestSupport.args;
import static net.garvovo.chancechoice.ModTestSupport.chatKeys;
import static net.garvovo.chancechoice.ModTestSupport.overworld;
import static net.garvovo.chancechoice.ModTestSupport.player;
import static net.garvovo.chancechoice.ModTestSupport.stack;
import static net.garvovo.chancechoice.item.DrawSupport.table;
import static net.garvovo.chancechoice.item.DrawSupport.useInAir;
import static net.garvovo.chancechoice.item.DrawSupport.useOn;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.garvovo.chancechoice.block.entity.custom.ChanceTableBlockEntity;
import net.garvovo.chancechoice.component.ModDataComponentTypes;
import net.garvovo.chancechoice.component.RecentlyDrawnCardsComponent;
import net.garvovo.chancechoice.effect.ModStatusEffects;
import net.garvovo.chancechoice.network.TotemAnimationS2CPacket;
import net.minecraft.class_1268;
import net.minecraft.class_1294;
import net.minecraft.class_1493;
import net.minecraft.class_1542;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_5250;
import net.minecraft.class_7924;

import org.junit.jupiter.api.Test;

class ManyThingsDeckTest {
    /**
     * Translation key prefix: the card number, "private_draw", "public_draw" or a ".description"
     * suffix is appended to form each expected key.
     */
    private static final String DECK = "item.chancechoice.many_things_deck.";

    /** A Deck of Many Things whose only undrawn card is the given one, so the next draw is that card. */
    private static class_1799 deckLeaving(int card) {
        // Lists cards 1 to 22 without the target, so for card 8 the list holds 21 numbers, 1 to 7
        // and 9 to 22, and the deck is left with one undrawn card.
        List<Integer> drawn = new ArrayList<>();
        for (int i = 1; i <= 22; i++) if (i != card) drawn.add(i);
        class_1799 deck = stack("many_things_deck");
        // Set on a fresh stack, so each call builds its own deck and no draw history carries over
        // between draws.
        deck.method_57379(ModDataComponentTypes.RECENTLY_DRAWN_CARDS, new RecentlyDrawnCardsComponent(drawn));
        return deck;
    }

    /** The stacks of the dropped items of this kind in the overworld. */
    private static List<class_1799> drops(class_1792 item) {
        // Yields one stack per dropped item entity, so size() counts entities rather than summing
        // stack counts, and the diamond and emerald ranges below are checked against entity
        // counts.
        return overworld().getEntities().stream().filter(e -> e instanceof class_1542)
                .map(e -> ((class_1542) e).method_6983()).filter(s -> s.method_31574(item)).toList();
    }

    @Test
    void drawInTheAirTellsTheCardAndAppliesItsEffect() {
        // Balance: status effects
        class_3222 user = player(overworld(), "i8_many_balance");
        // Card 1 is Balance, per the comment above, and its result is inspected in the asserts
        // that follow.
        class_1799 deck = deckLeaving(1);
        useInAir(user, deck);
        assertEquals(1, (int) deck.method_58694(ModDataComponentTypes.CURRENT_OBJECT));
        assertEquals(List.of(DECK + "private_draw", DECK + "1.description"), chatKeys(user));
        // In the private message the card-name key is argument 0, while the table draw's public
        // message carries it at argument 1.
        assertEquals(DECK + "1", ((class_5250) args(user.chatMessages.get(0))[0]).getKey());
        assertTrue(user.method_6059(ModStatusEffects.BALANCE_CARD));
        // The effect checked here must be at amplifier 4.
        assertEquals(4, user.method_6112(class_1294.field_16595).method_5578());
        // The first payload sent to the user must be the animation packet, and it must carry the
        // deck's own item.
        List<?> sent = ServerPlayNetworking.getSentPayloads(user);
        assertEquals(deck.method_7909(), ((TotemAnimationS2CPacket) sent.get(0)).itemStack().method_7909());

        // Comet doubles the levels, or gives 2 from none; the Fool takes them all
        class_3222 comet = player(overworld(), "i8_many_comet");
        // With 7 levels, card 2 doubles to 14, and a player with no levels gets 2; the same player
        // then draws card 7 and drops from 14 to 0.
        comet.field_7520 = 7;
        useInAir(comet, deckLeaving(2));
        assertEquals(14, comet.field_7520);
        class_3222 novice = player(overworld(), "i8_many_novice");
        useInAir(novice, deckLeaving(2));
        assertEquals(2, novice.field_7520);
        useInAir(comet, deckLeaving(7));
        assertEquals(0, comet.field_7520);

        // Gem drops 30 to 64 diamonds and 5 to 64 emeralds
        int diamonds = drops(class_1802.field_8477).size(), emeralds = drops(class_1802.field_8687).size();
        useInAir(player(overworld(), "i8_many_gem"), deckLeaving(8));
        diamonds = drops(class_1802.field_8477).size() - diamonds;
        emeralds = drops(class_1802.field_8687).size() - emeralds;
        assertTrue(diamonds >= 30 && diamonds <= 64, diamonds + " diamonds");
        assertTrue(emeralds >= 5 && emeralds <= 64, emeralds + " emeralds");
    }

    private static int level(class_1799 stack, String enchantment) {
        return stack.method_58657().method_57536(overworld().method_30349().method_46759(class_7924.field_41265)
                .orElseThrow().method_10223(class_2960.method_60656(enchantment)).orElseThrow());
    }

    @Test
    void knightTalonsAndDonjonReachTheHostsWolvesTagsAndEnd() {
        // Knight: a wolf tamed by the user
        class_3222 user = player(overworld(), "i8_many_knight");
        // Card 12, Knight: the check passes if any wolf in the overworld is owned by this exact
        // player object.
        useInAir(user, deckLeaving(12));
        assertTrue(overworld().getEntities().stream().anyMatch(e -> e instanceof class_1493 w && w.getOwner() == user));

        // Talons: Curse of Vanishing on what the durability tag holds, Binding on trimmable armour
        class_1799 sword = new class_1799(class_1802.field_8802), helmet = new class_1799(class_1802.field_8805);
        // Slots 1 and 2 hold the two targets, so Talons must reach items in the inventory as well
        // as those in the hand.
        user.method_31548().method_5447(1, sword);
        user.method_31548().method_5447(2, helmet);
        useInAir(user, deckLeaving(19));
        // The sword gets only the vanishing curse and the helmet the binding curse, which shows
        // that the two tags are applied separately.
        assertEquals(1, level(sword, "vanishing_curse"));
        assertEquals(0, level(sword, "binding_curse"));
        assertEquals(1, level(helmet, "binding_curse"));

        // Donjon: to the End
        useInAir(user, deckLeaving(3));
        // Card 3 must move the same player into the server world registered under field_25181.
        assertSame(overworld().method_8503().method_3847(class_1937.field_25181), user.method_51469());
    }

    @Test
    void drawOnATableOnlyAnnounces() {
        class_3222 user = player(overworld(), "i8_many_table");
        // The table is linked to the user, as DrawSupport.table requires for the draw to count as
        // a table draw.
        ChanceTableBlockEntity table = table(user);
        class_1799 deck = deckLeaving(1);

        useOn(user, class_1268.field_5808, deck, table);

        assertEquals(1, (int) deck.method_58694(ModDataComponentTypes.CURRENT_OBJECT));
        // "public_draw" replaces "private_draw" while the description key stays, so only the
        // announcement differs.
        assertEquals(List.of(DECK + "public_draw", DECK + "1.description"), chatKeys(user));
        assertEquals(DECK + "1", ((class_5250) args(user.chatMessages.get(0))[1]).getKey());
        // Neither the Balance marker nor the amplified effect is present, so the card is recorded
        // without being applied.
        assertFalse(user.method_6059(ModStatusEffects.BALANCE_CARD));
        assertFalse(user.method_6059(class_1294.field_16595));
    }
}
