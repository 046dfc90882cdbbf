/*
 * Checks what the client entrypoint registers: the item-model property codecs stored under the
 * mod's ids, and the entity renderer factories. Each test calls ModTestSupport.start, which
 * initializes the mod only on its first call in the JVM. Each test then either decodes a property
 * from an empty JSON object and checks how it reads stacks, or builds a renderer from a fresh
 * context and checks its type.
 */
package net.garvovo.chancechoice;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;

import com.google.gson.JsonObject;

import net.garvovo.chancechoice.component.ModDataComponentTypes;
import net.garvovo.chancechoice.component.PuzzleBoxOpenStatusComponent;
import net.garvovo.chancechoice.entity.ModEntities;
import net.garvovo.chancechoice.entity.render.SummonedArrowEntityRenderer;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.class_10459;
import net.minecraft.class_10460;
import net.minecraft.class_10482;
import net.minecraft.class_1299;
import net.minecraft.class_1799;
import net.minecraft.class_1800;
import net.minecraft.class_2960;
import net.minecraft.class_5617;
import net.minecraft.class_916;
import net.minecraft.class_953;

import org.junit.jupiter.api.Test;

class ClientEntrypointTest {

    @Test
    void itemModelPropertiesReadTheBoxStatusAndTheDrawnCard() {
        ModTestSupport.start();
        // The host decodes a property from the item model JSON through the codec registered under its id.
        class_10460 open = class_10459.field_55372.getValue(class_2960.method_60655("chancechoice", "puzzle_box_open_status"))
                .decode(new JsonObject());
        class_1799 box = ModTestSupport.stack("puzzle_box");
        // A new box has no open-status component, so the property reads false; setting the
        // component to true flips the result, showing the value comes from that component.
        assertFalse(open.method_65638(box, null, null, 0, null));
        box.method_57379(ModDataComponentTypes.PUZZLE_BOX_OPEN_STATUS, new PuzzleBoxOpenStatusComponent(true));
        assertTrue(open.method_65638(box, null, null, 0, null));

        class_1800 current = class_10482.field_55408.getValue(class_2960.method_60655("chancechoice", "current_object"))
                .decode(new JsonObject());
        class_1799 deck = ModTestSupport.stack("playing_card_deck");
        // With no current-object component the property yields 0; after 37 is stored it yields
        // 37f, so the stored integer passes through as a float.
        assertEquals(0f, current.method_65644(deck, null, null, 0));
        deck.method_57379(ModDataComponentTypes.CURRENT_OBJECT, 37);
        assertEquals(37f, current.method_65644(deck, null, null, 0));
    }

    @Test
    void entityRenderersAreRegisteredForTheModsEntities() {
        ModTestSupport.start();
        Map<class_1299<?>, class_5617<?>> factories = EntityRendererRegistry.getFactories();
        class_5617.class_5618 context = new class_5617.class_5618();
        // Both projectile types share one renderer class, while the thrown item entity and the
        // summoned arrow each get their own.
        assertInstanceOf(class_953.class, create(factories, ModEntities.THROWN_BIG_DIE_PROJECTILE, context));
        assertInstanceOf(class_953.class, create(factories, ModEntities.THROWN_CHANCE_ITEM_PROJECTILE, context));
        assertInstanceOf(class_916.class, create(factories, ModEntities.THROWN_CHANCE_ITEM_ENTITY, context));
        assertInstanceOf(SummonedArrowEntityRenderer.class, create(factories, ModEntities.SUMMONED_ARROW_ENTITY, context));
    }

    /**
     * A missing factory fails here with the entity type's text as the message, instead of as a
     * NullPointerException on the last line.
     */
    private static Object create(Map<class_1299<?>, class_5617<?>> factories, class_1299<?> type, class_5617.class_5618 context) {
        class_5617<?> factory = factories.get(type);
        assertNotNull(factory, String.valueOf(type));
        return factory.method_32166(context);
    }
}
