package net.garvovo.chancechoice;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.Reader;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.garvovo.chancechoice.config.Config;
import net.garvovo.chancechoice.world.ModDimensions;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

class StartTest {

    @Test
    void mainEntrypointRegistersTheModAndWritesItsConfig() throws Exception {
        ModTestSupport.start();

        assertRegistered(class_7923.field_41178, "playing_card_deck", "big_die");
        assertRegistered(class_7923.field_41175, "chance_table", "enchanted_bookshelf", "big_die_block");
        assertRegistered(class_7923.field_41181, "chance_table_be");
        assertRegistered(class_7923.field_41177, "thrown_chance_item_projectile", "thrown_chance_item_entity",
                "big_die_projectile", "summoned_arrow_entity");
        assertRegistered(class_7923.field_41174, "balance_card");
        assertRegistered(class_7923.field_41179, "illagers_call");
        assertRegistered(class_7923.field_41195, "gamer");
        assertNotNull(ModTestSupport.start().method_3847(ModDimensions.INFINITE_LIBRARY));

        JsonObject json;
        try (Reader reader = Files.newBufferedReader(Config.getConfigPath())) {
            json = JsonParser.parseReader(reader).getAsJsonObject();
        }
        for (Field field : Config.class.getDeclaredFields()) {
            int modifiers = field.getModifiers();
            if (Modifier.isStatic(modifiers) && Modifier.isPublic(modifiers) && !Modifier.isTransient(modifiers)
                    && !Modifier.isFinal(modifiers)) {
                assertTrue(json.has(field.getName()), field.getName());
            }
        }
    }

    private static void assertRegistered(class_2378<?> registry, String... paths) {
        for (String path : paths) {
            assertNotNull(registry.method_63535(class_2960.method_60655("chancechoice", path)), path);
        }
    }
}
