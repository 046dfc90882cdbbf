/*
 * Carries a single item stack from server to client and, on the client, hands it to the game
 * renderer's floating-item display. The codec reads and writes only that stack, and the payload id
 * uses the same namespace and path as the packet type held in ModNetworkRegistry.
 */
package net.garvovo.chancechoice.network;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1799;
import net.minecraft.class_2596;
import net.minecraft.class_2602;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;
import net.minecraft.class_9145;

public record TotemAnimationS2CPacket(class_1799 itemStack) implements class_2596<class_2602>, class_8710 {

    public static final class_8710.class_9154<TotemAnimationS2CPacket> ID =
            new class_8710.class_9154<>(class_2960.method_60655("chancechoice", "totem_animation_s2c_packet"));

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }

    @Override
    public class_9145<? extends class_2596<class_2602>> method_65080() {
        return ModNetworkRegistry.TOTEM_ANIMATION_S2C_PACKET;
    }

    @Override
    public void method_65081(class_2602 packetListener) {}

    public void handlePacket(ClientPlayNetworking.Context ctx) {
        // on client side
        class_310.method_1551().field_1773.method_3189(itemStack);
    }

    /**
     * Encodes by reading itemStack and decodes by passing the stack back to the record
     * constructor.
     */
    public static final class_9139<class_9129, TotemAnimationS2CPacket> CODEC =
            class_9139.method_56434(class_1799.field_48349, TotemAnimationS2CPacket::itemStack, TotemAnimationS2CPacket::new);
}
