package net.garvovo.chancechoice;

import net.garvovo.chancechoice.entity.ModEntities;
import net.garvovo.chancechoice.entity.render.SummonedArrowEntityRenderer;
import net.garvovo.chancechoice.item.model.ModBooleanProperties;
import net.garvovo.chancechoice.item.model.ModNumericProperties;
import net.garvovo.chancechoice.network.TotemAnimationS2CPacket;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.class_916;
import net.minecraft.class_953;

/**
 * Client-only setup: item model properties, entity renderers and the receiver for the totem
 * animation packet.
 */
public class ChanceChoiceModClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        ModBooleanProperties.registerBooleanProperties();
        ModNumericProperties.registerNumericProperties();
        // Both thrown projectiles use the same flying-item renderer, so each one draws as its item
        // stack.
        EntityRendererRegistry.register(ModEntities.THROWN_BIG_DIE_PROJECTILE, class_953::new);
        EntityRendererRegistry.register(ModEntities.THROWN_CHANCE_ITEM_PROJECTILE, class_953::new);
        EntityRendererRegistry.register(ModEntities.THROWN_CHANCE_ITEM_ENTITY, class_916::new);
        EntityRendererRegistry.register(ModEntities.SUMMONED_ARROW_ENTITY, SummonedArrowEntityRenderer::new);

        // The receiver hands the packet to its own handler, so this entry point holds no packet
        // logic.
        ClientPlayNetworking.registerGlobalReceiver(TotemAnimationS2CPacket.ID, (packet, context) -> {
            packet.handlePacket(context);
        });
    }
}
