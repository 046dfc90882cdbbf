/*
 * Server-to-client packet that sets the OPEN_BOOLEAN component on the client. sendPacket sends it
 * to one server player; handlePacket writes the carried Boolean onto the stack from the client
 * player's inventory method_7391, leaving the carried itemStack unused. CODEC pairs each record
 * component with a stream codec, and ID names the payload type.
 */
package net.garvovo.chancechoice.network;

import net.garvovo.chancechoice.component.ModDataComponentTypes;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record OpenBooleanPayload(
		class_1799 itemStack,
		Boolean openBooleanComponent
		) implements class_8710 {
	public static final class_8710.class_9154<OpenBooleanPayload> ID = new class_8710.class_9154<>(class_2960.method_60655("chancechoice", "open_boolean_packet"));
	/**
	 * Two-field form of the composite codec; the field order sets the byte layout and feeds the
	 * record constructor.
	 */
	public static final class_9139<class_9129, OpenBooleanPayload> CODEC = class_9139.method_56435(
			class_1799.field_48349, OpenBooleanPayload::itemStack,
			class_9135.field_48547, OpenBooleanPayload::openBooleanComponent,
			OpenBooleanPayload::new
	);

	@Override
	public class_8710.class_9154<? extends class_8710> method_56479() {
		return ID;
	}

	public void sendPacket(class_3222 player) {
		ServerPlayNetworking.send(player, this);
	}

	public void handlePacket(ClientPlayNetworking.Context context) {
		context.player().method_31548().method_7391().method_57379(ModDataComponentTypes.OPEN_BOOLEAN, openBooleanComponent);
	}
}
