// Stand-in for Minecraft's MinecraftServer.
package net.minecraft.server;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.class_1937;
import net.minecraft.class_3218;
import net.minecraft.class_3324;
import net.minecraft.class_5321;
import net.minecraft.class_5455;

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

    public class_3218 method_3847(class_5321<class_1937> key) {
        return worlds.get(key);
    }

    public class_3218 method_30002() {
        return worlds.get(class_1937.field_25179);
    }

    public Iterable<class_3218> method_3738() {
        return Collections.unmodifiableList(new ArrayList<>(worlds.values()));
    }

    public class_5455.class_6890 method_30611() {
        return class_5455.BUILTIN;
    }

    public class_3324 method_3760() {
        return playerManager;
    }
}
