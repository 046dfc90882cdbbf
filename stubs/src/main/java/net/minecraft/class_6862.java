// Stand-in for Minecraft's TagKey (intermediary class_6862).
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public record class_6862<T>(class_5321<? extends class_2378<T>> comp_326, class_2960 comp_327) {
    // Resolved members per "registry path|tag id"; tag files on the classpath don't change.
    private static final Map<String, Set<class_2960>> RESOLVED = new ConcurrentHashMap<>();

    public static <T> class_6862<T> method_40092(class_5321<? extends class_2378<T>> registry, class_2960 id) {
        return new class_6862<>(registry, id);
    }

    // True when the entry id is listed in this tag's files (nested "#tags" included).
    public boolean contains(class_2960 id) {
        // Minecraft's TagKey is only a registry and id, and a tag's members come from data packs
        // bound to registry entries; here contains and entries read the tag JSON files straight
        // off the classpath and cache the result for the rest of the run.
        return entries().contains(id);
    }

    // All entry ids of the tag, read from data/<ns>/tags/<registry path>/<tag path>.json.
    public Set<class_2960> entries() {
        String dir = registryDir(comp_326.method_29177());
        return resolve(dir, comp_327, new HashSet<>());
    }

    private static String registryDir(class_2960 registry) {
        return registry.method_12836().equals("minecraft") ? registry.method_12832()
                : registry.method_12836() + "/" + registry.method_12832();
    }

    private static Set<class_2960> resolve(String dir, class_2960 tag, Set<class_2960> visiting) {
        String cacheKey = dir + "|" + tag;
        Set<class_2960> cached = RESOLVED.get(cacheKey);
        if (cached != null) return cached;
        if (!visiting.add(tag)) return Set.of(); // a cycle: stop
        Set<class_2960> result = new LinkedHashSet<>();
        String path = "data/" + tag.method_12836() + "/tags/" + dir + "/" + tag.method_12832() + ".json";
        try {
            Enumeration<URL> urls = class_6862.class.getClassLoader().getResources(path);
            for (URL url : Collections.list(urls)) {
                JsonObject json;
                try (InputStream in = url.openStream()) {
                    json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
                }
                if (json.has("replace") && json.get("replace").getAsBoolean()) result.clear();
                for (JsonElement value : json.getAsJsonArray("values")) {
                    // An object entry counts by its id alone; its "required" flag is ignored and
                    // ids are added whether or not anything is registered under them, where
                    // Minecraft's tag loader fails on a missing required entry.
                    String ref = value.isJsonObject() ? value.getAsJsonObject().get("id").getAsString() : value.getAsString();
                    if (ref.startsWith("#")) {
                        result.addAll(resolve(dir, class_2960.method_60654(ref.substring(1)), visiting));
                    } else {
                        result.add(class_2960.method_60654(ref));
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        Set<class_2960> done = Collections.unmodifiableSet(result);
        RESOLVED.put(cacheKey, done);
        return done;
    }

    @Override
    public String toString() {
        return "TagKey[" + comp_326.method_29177() + " / " + comp_327 + "]";
    }
}
