/*
 * Each step is a single registration that runs once when the client initialises. Nothing here
 * keeps state, and the packet receiver only hands each packet and its networking context to
 * TotemAnimationS2CPacket.handlePacket.
 */
package net.garvovo.chancechoice;

import net.garvovo.chancechoice.entity.ModEntities;
import net.garvovo.chancechoice.entity.render.SummonedArrowEntityRenderer;
import net.garvovo.chancechoice.item.model.ModBooleanProperties;
import net.garvovo.chancechoice.item.model.ModNumericProperties;
import net.garvovo.chancechoice.network.TotemAnimationS2CPacket;
import net.garvovo.chancechoice.world.DimensionEffectRegistry;
import net.garvovo.chancechoice.world.LibraryDimensionEffects;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.class_2960;
import net.minecraft.class_916;
import net.minecraft.class_953;

/**
 * Client-only setup: item model properties, entity renderers, the receiver for the totem
 * animation packet and the library's sky effects.
 */
public class ChanceChoiceModClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        ModBooleanProperties.registerBooleanProperties();
        ModNumericProperties.registerNumericProperties();
        EntityRendererRegistry.register(ModEntities.THROWN_BIG_DIE_PROJECTILE, class_953::new);
        // Both thrown projectiles share the class_953 renderer constructor, while the thrown
        // chance item entity uses class_916 and the summoned arrow has a renderer of its own.
        EntityRendererRegistry.register(ModEntities.THROWN_CHANCE_ITEM_PROJECTILE, class_953::new);
        EntityRendererRegistry.register(ModEntities.THROWN_CHANCE_ITEM_ENTITY, class_916::new);
        EntityRendererRegistry.register(ModEntities.SUMMONED_ARROW_ENTITY, SummonedArrowEntityRenderer::new);

        // The receiver is registered globally, so it stays active across every server connection,
        // and all the handling logic sits in the packet class.
        ClientPlayNetworking.registerGlobalReceiver(TotemAnimationS2CPacket.ID, (packet, context) -> {
            packet.handlePacket(context);
        });

        // The library's sky, under the id that its dimension type names as its effects.
        DimensionEffectRegistry.register(class_2960.method_60655("chancechoice", "library"), new LibraryDimensionEffects());
    }
}
