// Stand-in for Minecraft's ServerWorld (intermediary class_3218).
package net.minecraft;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 implements class_5425 {
    public static final class_2338 field_25144 = new class_2338(100, 50, 0);

    private final MinecraftServer server;
    private final class_26 persistentStateManager;
    private final class_2338 spawnPos = new class_2338(0, 64, 0);

    // Makes the world and adds it to the server; its dimension type comes from the data (see class_2874).
    public class_3218(MinecraftServer server, class_5321<class_1937> key) {
        super(key, false, class_2874.entryFor(key));
        this.server = server;
        Path saveDir = server.getSaveDirectory();
        this.persistentStateManager = new class_26(saveDir == null ? null
                : saveDir.resolve("dimensions").resolve(key.method_29177().method_12836()).resolve(key.method_29177().method_12832()).resolve("data"));
        server.addWorld(this);
    }

    @Override
    public MinecraftServer method_8503() {
        return server;
    }

    @Override
    public class_3218 method_8410() {
        return this;
    }

    public class_1266 method_8404(class_2338 pos) {
        // The position is ignored; the game computes local difficulty from time and the chunk.
        return new class_1266();
    }

    public class_26 method_17983() {
        return persistentStateManager;
    }

    public void method_29199(long timeOfDay) {
        this.timeOfDay = timeOfDay;
    }

    // One server tick: the clock advances and block entities tick.
    public void method_18765(BooleanSupplier shouldKeepTicking) {
        // The game's tick also runs weather, entities and chunks; this one does not.
        time++;
        timeOfDay++;
        tickBlockEntities();
    }

    public class_5217.class_12064 method_74854() {
        return new class_5217.class_12064(method_27983(), spawnPos);
    }

    public void method_18211(class_3222 player) {
        method_8649(player);
    }

    @Override
    public List<class_3222> method_18456() {
        List<class_3222> players = new ArrayList<>();
        for (class_1297 e : getEntities()) {
            if (e instanceof class_3222 p) players.add(p);
        }
        return players;
    }

    // Particles are not drawn; the count of players they would reach is returned, as in the real world.
    public <T extends class_2394> int method_65096(T particle, double x, double y, double z, int count,
                                                   double deltaX, double deltaY, double deltaZ, double speed) {
        return method_18456().size();
    }

    public <T extends class_2394> boolean method_14166(class_3222 viewer, T particle, boolean force, boolean important,
                                                      double x, double y, double z, int count,
                                                      double deltaX, double deltaY, double deltaZ, double speed) {
        // The game also skips viewers out of range; here only the world is compared.
        return viewer.method_51469() == this;
    }
}
