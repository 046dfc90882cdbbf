// Stand-in for Minecraft's PersistentStateManager (intermediary class_26).
package net.minecraft;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

// Keeps the world's saved-data states by id. With a directory, method_125 writes each dirty
// state as <id>.json through its codec, and method_17924 reads the file back when the state is
// not loaded yet; without one, states live in memory only.
public class class_26 {
    private final Path directory;
    private final Map<String, class_18> loaded = new HashMap<>();
    private final Map<String, class_10741<?>> types = new HashMap<>();

    public class_26(Path directory) {
        this.directory = directory;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T extends class_18> T method_17924(class_10741<T> type) {
        class_18 state = loaded.get(type.id());
        if (state == null) {
            state = readFromFile(type);
            if (state == null) {
                state = type.constructor().get();
                state.method_80();
            }
            loaded.put(type.id(), state);
            types.put(type.id(), type);
        }
        return (T) state;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public synchronized void method_125() {
        if (directory == null) return;
        for (Map.Entry<String, class_18> e : loaded.entrySet()) {
            class_18 state = e.getValue();
            if (!state.method_79()) continue;
            class_10741 type = types.get(e.getKey());
            JsonElement json = type.codec().encode(state);
            try {
                Files.createDirectories(directory);
                // The state is written as plain JSON to <id>.json, and synchronously, where the
                // real manager writes compressed NBT .dat files.
                Files.writeString(file(e.getKey()), new GsonBuilder().setPrettyPrinting().create().toJson(json), StandardCharsets.UTF_8);
            } catch (IOException ex) {
                throw new UncheckedIOException(ex);
            }
            state.method_78(false);
        }
    }

    private <T extends class_18> T readFromFile(class_10741<T> type) {
        if (directory == null) return null;
        Path file = file(type.id());
        if (!Files.exists(file)) return null;
        try {
            // A read failure throws here, while the real manager logs it and falls back to a new
            // state.
            return type.codec().decode(JsonParser.parseString(Files.readString(file, StandardCharsets.UTF_8)));
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }
    }

    private Path file(String id) {
        return directory.resolve(id + ".json");
    }
}
