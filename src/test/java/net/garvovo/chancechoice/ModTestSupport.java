package net.garvovo.chancechoice;

import java.util.ArrayList;
import java.util.List;

import net.garvovo.chancechoice.block.ModBlocks;
import net.garvovo.chancechoice.block.entity.custom.ChanceTableBlockEntity;
import net.garvovo.chancechoice.world.ModDimensions;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.resource.ResourceManagerHelper;
import net.minecraft.class_1268;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3264;
import net.minecraft.class_3965;
import net.minecraft.class_5250;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

/**
 * Starts the mod once per JVM as the host does: the main and client entrypoints that fabric.mod.json
 * names, a server with the overworld and the worlds of the mod's data, and the data reload.
 */
public final class ModTestSupport {
    /**
     * One server is shared by every test in the JVM and is never reset. Blocks, entities and
     * config written by one test stay for the others, so tests use their own coordinates and
     * player names.
     */
    private static MinecraftServer server;

    private ModTestSupport() {}

    /**
     * Synchronized so concurrent first calls initialise only once; every later call just returns
     * the same server.
     */
    public static synchronized MinecraftServer start() {
        if (server == null) {
            // Main before client, then the server, its worlds, the starting event and the data
            // reload.
            entrypoint("main", ModInitializer.class).onInitialize();
            entrypoint("client", ClientModInitializer.class).onInitializeClient();
            server = new MinecraftServer();
            server.createWorlds();
            ServerLifecycleEvents.SERVER_STARTING.invoker().onServerStarting(server);
            ResourceManagerHelper.get(class_3264.field_14190).reload();
        }
        return server;
    }

    public static class_3218 overworld() {
        return start().method_3847(class_1937.field_25179);
    }

    public static class_3218 library() {
        return start().method_3847(ModDimensions.INFINITE_LIBRARY);
    }

    /** A survival player who has joined the given world. */
    public static class_3222 player(class_3218 world, String name) {
        class_3222 player = new class_3222(world, name);
        world.method_18211(player);
        return player;
    }

    /**
     * start() comes first so the registry holds the mod's items before the lookup.
     */
    public static class_1792 item(String path) {
        start();
        return class_7923.field_41178.method_63535(class_2960.method_60655("chancechoice", path));
    }

    public static class_1799 stack(String path) {
        return new class_1799(item(path));
    }

    /** Places a chance table (default state, flags 3) in the world, links the given players, and returns its block entity. */
    public static ChanceTableBlockEntity table(class_3218 world, class_2338 pos, class_3222... linked) {
        world.method_8652(pos, ModBlocks.CHANCE_TABLE.method_9564(), 3);
        // The cast throws if the block entity at pos is not a ChanceTableBlockEntity.
        ChanceTableBlockEntity table = (ChanceTableBlockEntity) world.method_8321(pos);
        for (class_3222 player : linked) table.linkPlayer(player);
        return table;
    }

    /** Puts the stack in the player's hand and returns a context using it on the top face of the block, at its centre. */
    public static class_1838 useContext(class_3222 player, class_1268 hand, class_1799 stack, class_2338 pos) {
        return useContext(player, hand, stack, pos, class_2350.field_11036);
    }

    /** Puts the stack in the player's hand and returns a context using it on the given face of the block, at its centre. */
    public static class_1838 useContext(class_3222 player, class_1268 hand, class_1799 stack, class_2338 pos, class_2350 face) {
        // Replaces whatever the hand held before.
        player.method_6122(hand, stack);
        return new class_1838(player, hand, new class_3965(class_243.method_24953(pos), face, pos, false));
    }

    /** The arguments of the player's last chat message. */
    public static Object[] lastChatArgs(class_3222 player) {
        // Throws IndexOutOfBoundsException when the player has no chat messages.
        return args(player.chatMessages.get(player.chatMessages.size() - 1));
    }

    /** The arguments of a translatable message. */
    public static Object[] args(class_2561 text) {
        // Only class_5250 texts are accepted; any other type throws ClassCastException.
        return ((class_5250) text).getArgs();
    }

    /** A new instance of the first class fabric.mod.json names under the entrypoint key, as the host makes it. */
    public static <T> T entrypoint(String key, Class<T> type) {
        try (var in = ModTestSupport.class.getResourceAsStream("/fabric.mod.json")) {
            var json = com.google.gson.JsonParser.parseReader(new java.io.InputStreamReader(in, java.nio.charset.StandardCharsets.UTF_8));
            // Only index 0 is read; further classes under the key are ignored.
            String name = json.getAsJsonObject().getAsJsonObject("entrypoints").getAsJsonArray(key).get(0).getAsString();
            return type.cast(Class.forName(name).getDeclaredConstructor().newInstance());
        } catch (Exception e) {
            // A missing file, key, class or constructor, or a wrong type, all end up here,
            // labelled with the key.
            throw new IllegalStateException("Entrypoint " + key, e);
        }
    }

    /** The translation keys of the chat messages a player got, in order. */
    public static List<String> chatKeys(class_3222 player) {
        return keys(player.chatMessages);
    }

    /**
     * The translation keys of the overlay messages a player got, in order.
     */
    public static List<String> overlayKeys(class_3222 player) {
        return keys(player.overlayMessages);
    }

    private static List<String> keys(List<class_2561> messages) {
        List<String> keys = new ArrayList<>();
        // Every message must be a class_5250, or the cast throws.
        for (class_2561 message : messages) keys.add(((class_5250) message).getKey());
        return keys;
    }
}
