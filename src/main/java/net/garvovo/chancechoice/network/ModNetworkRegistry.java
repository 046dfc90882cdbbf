/*
 * Declares the clientbound packet type for the item-animation packet under the chancechoice
 * namespace. It also registers that payload's id and codec with Fabric's play-phase
 * server-to-client registry, which has to happen before the payload is sent.
 */
package net.garvovo.chancechoice.network;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_2596;
import net.minecraft.class_2598;
import net.minecraft.class_2602;
import net.minecraft.class_2960;
import net.minecraft.class_9145;

public class ModNetworkRegistry {

    public static final class_9145<TotemAnimationS2CPacket> TOTEM_ANIMATION_S2C_PACKET = s2c("totem_animation_s2c_packet");

    private static <T extends class_2596<class_2602>> class_9145<T> s2c(String id) {
        return new class_9145<>(class_2598.field_11942, class_2960.method_60655("chancechoice", id));
    }

    public static void registerNetworkHandling() {
        PayloadTypeRegistry.playS2C().register(TotemAnimationS2CPacket.ID, TotemAnimationS2CPacket.CODEC);
    }
}
