/*
 * Boots the mod outside the game the way a loader would, then reports what it added. main reads
 * the entrypoints object of fabric.mod.json from the classpath and builds each listed class
 * through create. It runs the main initializers before the client ones. It then makes the server,
 * creates its worlds, fires the server-starting event and reloads resources. Every registry report
 * goes through isMod, so only ids built on the "chancechoice" string are counted by count or
 * listed, comma-separated, by ids.
 */
package net.garvovo.chancechoice.example;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.resource.ResourceManagerHelper;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3264;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

/**
 * The start: does the host's part for the mod on the stand-ins. It calls the entrypoints that
 * fabric.mod.json names, starts a server with the overworld, the End and the dimensions of the
 * mod's data, runs the data reload and prints what the mod registered.
 */
public final class StartExample {

    public static void main(String[] args) throws Exception {
        JsonObject entrypoints;
        try (Reader reader = new InputStreamReader(
                StartExample.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            entrypoints = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints");
        }
        // Both the "main" and "client" arrays must be present, because each loop iterates its
        // array directly. Every class named needs an accessible no-argument constructor and must
        // implement the interface it is cast to, or the call throws.
        for (JsonElement name : entrypoints.getAsJsonArray("main")) {
            ((ModInitializer) create(name)).onInitialize();
        }
        for (JsonElement name : entrypoints.getAsJsonArray("client")) {
            ((ClientModInitializer) create(name)).onInitializeClient();
        }

        // The overworld, the End and the worlds that the mod's data declares.
        MinecraftServer server = new MinecraftServer();
        server.createWorlds();
        // The initializers run first, so any listeners they register on this event or on the
        // resource helper are in place when the event fires after the worlds exist and when the
        // reload runs.
        ServerLifecycleEvents.SERVER_STARTING.invoker().onServerStarting(server);
        ResourceManagerHelper.get(class_3264.field_14190).reload();

        System.out.println("Items: " + count(class_7923.field_41178));
        System.out.println("Blocks: " + count(class_7923.field_41175));
        System.out.println("Entity types: " + count(class_7923.field_41177));
        System.out.println("Status effects: " + ids(class_7923.field_41174));
        System.out.println("Potions: " + ids(class_7923.field_41179));
        System.out.println("Villager professions: " + ids(class_7923.field_41195));
        StringBuilder worlds = new StringBuilder();
        for (class_3218 world : server.method_3738()) {
            // The separator is added only once the builder holds text, so three worlds print as
            // "a, b, c" with no leading comma.
            worlds.append(worlds.length() == 0 ? "" : ", ").append(world.method_27983().method_29177());
        }
        System.out.println("Worlds: " + worlds);
    }

    private static Object create(JsonElement className) throws ReflectiveOperationException {
        return Class.forName(className.getAsString()).getDeclaredConstructor().newInstance();
    }

    private static <T> long count(class_2378<T> registry) {
        return registry.method_10220().filter(entry -> isMod(registry.method_10221(entry))).count();
    }

    private static <T> String ids(class_2378<T> registry) {
        StringBuilder ids = new StringBuilder();
        for (T entry : registry) {
            class_2960 id = registry.method_10221(entry);
            if (isMod(id)) ids.append(ids.length() == 0 ? "" : ", ").append(id);
        }
        return ids.toString();
    }

    private static boolean isMod(class_2960 id) {
        return id.method_12836().equals("chancechoice");
    }
}
