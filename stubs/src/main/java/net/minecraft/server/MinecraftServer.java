// Stand-in for Minecraft's MinecraftServer.
package net.minecraft.server;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import net.fabricmc.fabric.impl.resource.ClasspathResourceManager;
import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3264;
import net.minecraft.class_3324;
import net.minecraft.class_5321;
import net.minecraft.class_7924;

// Holds the worlds by key; a world made with new class_3218(server, key) joins its server.
// With a save directory, saved data is written below it (see class_26).
public class MinecraftServer {
    private final Path saveDirectory;
    private final Map<class_5321<class_1937>, class_3218> worlds = new LinkedHashMap<>();
    private final class_3324 playerManager = new class_3324(this);

    public MinecraftServer() {
        this(null);
    }

    public MinecraftServer(Path saveDirectory) {
        this.saveDirectory = saveDirectory;
    }

    public Path getSaveDirectory() {
        return saveDirectory;
    }

    public void addWorld(class_3218 world) {
        if (world.method_8503() != this) throw new IllegalArgumentException("World belongs to another server");
        worlds.put(world.method_27983(), world);
    }

    // Makes the overworld, the End and each world that the data declares (data/<ns>/dimension/<path>.json).
    public void createWorlds() {
        new class_3218(this, class_1937.field_25179);
        new class_3218(this, class_1937.field_25181);
        // Extra worlds come from dimension JSON files on the classpath, while Minecraft builds
        // them from the save's dimension registry.
        for (class_2960 file : new ClasspathResourceManager(class_3264.field_14190)
                .method_14488("dimension", id -> id.method_12832().endsWith(".json")).keySet()) {
            String path = file.method_12832();
            new class_3218(this, class_5321.method_29179(class_7924.field_41223, class_2960.method_60655(
                    file.method_12836(), path.substring("dimension/".length(), path.length() - ".json".length()))));
        }
    }

    public class_3218 method_3847(class_5321<class_1937> key) {
        return worlds.get(key);
    }

    public class_3218 method_30002() {
        return worlds.get(class_1937.field_25179);
    }

    /**
     * This stub gives a snapshot copy, while Minecraft gives a live view of its world map, so
     * worlds added later do not appear in an earlier result.
     */
    public Iterable<class_3218> method_3738() {
        return Collections.unmodifiableList(new ArrayList<>(worlds.values()));
    }

    public class_3324 method_3760() {
        return playerManager;
    }
}
