package net.garvovo.chancechoice;

import java.util.ArrayList;
import java.util.List;

import net.garvovo.chancechoice.world.ModDimensions;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.resource.ResourceManagerHelper;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3264;
import net.minecraft.class_5250;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

/**
 * Starts the mod once per JVM as the host does: the main and client entrypoints, a server with the
 * overworld and the Infinite Library, and the data reload.
 */
public final class ModTestSupport {
    private static MinecraftServer server;

    private ModTestSupport() {}

    public static synchronized MinecraftServer start() {
        if (server == null) {
            new ChanceChoiceMod().onInitialize();
            new ChanceChoiceModClient().onInitializeClient();
            server = new MinecraftServer();
            new class_3218(server, class_1937.field_25179);
            new class_3218(server, ModDimensions.INFINITE_LIBRARY);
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

    public static class_1792 item(String path) {
        start();
        return class_7923.field_41178.method_63535(class_2960.method_60655("chancechoice", path));
    }

    public static class_1799 stack(String path) {
        return new class_1799(item(path));
    }

    /** A new instance of the first class fabric.mod.json names under the entrypoint key, as the host makes it. */
    public static <T> T entrypoint(String key, Class<T> type) {
        try (var in = ModTestSupport.class.getResourceAsStream("/fabric.mod.json")) {
            var json = com.google.gson.JsonParser.parseReader(new java.io.InputStreamReader(in, java.nio.charset.StandardCharsets.UTF_8));
            String name = json.getAsJsonObject().getAsJsonObject("entrypoints").getAsJsonArray(key).get(0).getAsString();
            return type.cast(Class.forName(name).getDeclaredConstructor().newInstance());
        } catch (Exception e) {
            throw new IllegalStateException("Entrypoint " + key, e);
        }
    }

    /** The translation keys of the chat messages a player got, in order. */
    public static List<String> chatKeys(class_3222 player) {
        return keys(player.chatMessages);
    }

    public static List<String> overlayKeys(class_3222 player) {
        return keys(player.overlayMessages);
    }

    private static List<String> keys(List<class_2561> messages) {
        List<String> keys = new ArrayList<>();
        for (class_2561 message : messages) keys.add(((class_5250) message).getKey());
        return keys;
    }
}
