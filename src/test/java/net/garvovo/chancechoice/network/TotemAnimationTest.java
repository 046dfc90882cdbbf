/*
 * Checks the path from a table draw to the client. Drawing from a playing card deck on a chance
 * table records a card number on the deck and sends a totem animation payload to the drawer. The
 * client's game renderer then shows a separate copy of the deck: one item, carrying the same card
 * number.
 */
package net.garvovo.chancechoice.network;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.garvovo.chancechoice.ModTestSupport;
import net.garvovo.chancechoice.component.ModDataComponentTypes;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_1838;
import net.minecraft.class_2338;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

import org.junit.jupiter.api.Test;

class TotemAnimationTest {

    @Test
    void tableDrawShowsTheDrawnDeckOnTheClient() {
        class_3218 world = ModTestSupport.overworld();
        class_2338 pos = new class_2338(7301, 70, -7301);
        ModTestSupport.table(world, pos);
        class_3222 player = ModTestSupport.player(world, "TotemWatcher");
        class_1799 deck = ModTestSupport.stack("playing_card_deck");
        class_1838 use = ModTestSupport.useContext(player, class_1268.field_5808, deck, pos);
        // Clears the floating item first, so the later read can only see what this draw set.
        class_310.method_1551().field_1773.method_3189(class_1799.field_8037);

        deck.method_7909().method_7884(use);

        int card = deck.method_58694(ModDataComponentTypes.CURRENT_OBJECT);
        // The deck stores the drawn card as a number from 1 to 52.
        assertTrue(card >= 1 && card <= 52, "drawn card " + card);
        TotemAnimationS2CPacket sent = assertInstanceOf(TotemAnimationS2CPacket.class,
                ServerPlayNetworking.getSentPayloads(player).get(0));
        // The client got the payload through the wire codec, and its handler started the animation.
        class_1799 shown = class_310.method_1551().field_1773.getFloatingItem();
        // A different instance from the one sent, as the payload was decoded again on the client
        // side.
        assertNotSame(sent.itemStack(), shown);
        assertEquals(deck.method_7909(), shown.method_7909());
        assertEquals(1, shown.method_7947());
        assertEquals(card, shown.method_58694(ModDataComponentTypes.CURRENT_OBJECT));
    }
}
