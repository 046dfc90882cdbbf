/*
 * Checks after startup that the main entrypoint has put each listed id into its registry, and that
 * the library dimension exists on the server. assertRegistered builds each id from "chancechoice"
 * and the path. It fails with the path as the message when the lookup returns null.
 */
package net.garvovo.chancechoice;

import static org.junit.jupiter.api.Assertions.assertNotNull;

import net.garvovo.chancechoice.world.ModDimensions;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

class StartTest {

    @Test
    void mainEntrypointRegistersTheMod() {
        ModTestSupport.start();

        assertRegistered(class_7923.field_41178, "playing_card_deck", "big_die");
        assertRegistered(class_7923.field_41175, "chance_table", "enchanted_bookshelf", "big_die_block");
        assertRegistered(class_7923.field_41181, "chance_table_be");
        assertRegistered(class_7923.field_41177, "thrown_chance_item_projectile", "thrown_chance_item_entity",
                "big_die_projectile", "summoned_arrow_entity");
        assertRegistered(class_7923.field_41174, "balance_card");
        assertRegistered(class_7923.field_41179, "illagers_call");
        assertRegistered(class_7923.field_41195, "gamer");
        // start returns the same server on every call, so this looks the world up on the server
        // that the first call built.
        assertNotNull(ModTestSupport.start().method_3847(ModDimensions.INFINITE_LIBRARY));
    }

    private static void assertRegistered(class_2378<?> registry, String... paths) {
        for (String path : paths) {
            assertNotNull(registry.method_63535(class_2960.method_60655("chancechoice", path)), path);
        }
    }
}
