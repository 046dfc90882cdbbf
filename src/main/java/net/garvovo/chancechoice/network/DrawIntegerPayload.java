/*
 * Server-to-client packet carrying an item stack, a drawn card number and a RecentDrawsComponent.
 * The server builds it and calls sendPacket for one player; on the client, handlePacket copies the
 * card and recent draws onto the stack that the local player's inventory returns from method_7391,
 * not onto the carried itemStack. CODEC fixes the wire order of the three fields, and ID must
 * match the identifier registered for this payload type on both sides.
 */
package net.garvovo.chancechoice.network;

import net.garvovo.chancechoice.component.ModDataComponentTypes;
import net.garvovo.chancechoice.component.RecentDrawsComponent;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record DrawIntegerPayload(
		class_1799 itemStack,
		int card,
		RecentDrawsComponent recentDrawsComponent
		) implements class_8710 {
	public static final class_8710.class_9154<DrawIntegerPayload> ID = new class_8710.class_9154<>(class_2960.method_60655("chancechoice", "card_draw_integer_packet"));
	/**
	 * Encodes stack, int, then recent draws, and decodes in the same order into the canonical
	 * constructor; reordering entries breaks compatibility with the other side.
	 */
	public static final class_9139<class_9129, DrawIntegerPayload> CODEC = class_9139.method_56436(
			class_1799.field_48349, DrawIntegerPayload::itemStack,
			class_9135.field_49675, DrawIntegerPayload::card,
			RecentDrawsComponent.PACKET_CODEC, DrawIntegerPayload::recentDrawsComponent,
			DrawIntegerPayload::new
	);

	@Override
	public class_8710.class_9154<? extends class_8710> method_56479() {
		return ID;
	}

	/**
	 * Fabric requires this payload type to be registered for server-to-client play before it can
	 * be sent.
	 */
	public void sendPacket(class_3222 player) {
		ServerPlayNetworking.send(player, this);
	}

	/**
	 * CURRENT_DRAW is set before RECENT_DRAWS; the itemStack field is not read here.
	 */
	public void handlePacket(ClientPlayNetworking.Context context) {
		context.player().method_31548().method_7391().method_57379(ModDataComponentTypes.CURRENT_DRAW, card);
		context.player().method_31548().method_7391().method_57379(ModDataComponentTypes.RECENT_DRAWS, recentDrawsComponent);
	}

	/**
	 * Same value as the record accessor itemStack().
	 */
	public class_1799 getItemStack() {
		return itemStack;
	}

	public int getCardInteger() {
		return card;
	}
}
