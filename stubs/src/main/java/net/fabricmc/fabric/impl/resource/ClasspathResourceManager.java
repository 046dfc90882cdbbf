// Stand-in for Fabric's mod resource packs: a resource manager over the classpath's data/ or assets/ files.
package net.fabricmc.fabric.impl.resource;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.Predicate;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;

import net.minecraft.class_2960;
import net.minecraft.class_3264;
import net.minecraft.class_3298;
import net.minecraft.class_3300;

public class ClasspathResourceManager implements class_3300 {
    private final String root;
    private final ClassLoader loader;

    public ClasspathResourceManager(class_3264 type) {
        this.root = type.getDirectory();
        this.loader = ClasspathResourceManager.class.getClassLoader();
    }

    @Override
    public Map<class_2960, class_3298> method_14488(String startingPath, Predicate<class_2960> allowedPathPredicate) {
        // The map is sorted by the id's full text, namespace first, while Minecraft's Identifier
        // order compares the path first, so the order can differ.
        Map<class_2960, class_3298> found = new TreeMap<>((a, b) -> a.toString().compareTo(b.toString()));
        for (String entry : listFiles()) {
            // entry: <ns>/<path>
            int slash = entry.indexOf('/');
            if (slash <= 0) continue;
            String namespace = entry.substring(0, slash);
            String path = entry.substring(slash + 1);
            if (!path.startsWith(startingPath + "/")) continue;
            class_2960 id;
            try {
                id = class_2960.method_60655(namespace, path);
            } catch (RuntimeException invalid) {
                continue; // like the host, a file whose name is no valid identifier is skipped
            }
            if (!allowedPathPredicate.test(id)) continue;
            String resourceName = root + "/" + entry;
            // If the same file lies under several classpath roots, the first one found wins, while
            // Minecraft lets the higher-priority pack win.
            found.putIfAbsent(id, new class_3298(() -> {
                var in = loader.getResourceAsStream(resourceName);
                if (in == null) throw new IOException("Missing resource " + resourceName);
                return in;
            }));
        }
        return found;
    }

    // Every file under the root directory on the classpath, as a path relative to that directory.
    private Set<String> listFiles() {
        Set<String> files = new LinkedHashSet<>();
        try {
            Enumeration<URL> roots = loader.getResources(root);
            while (roots.hasMoreElements()) {
                URL url = roots.nextElement();
                if ("file".equals(url.getProtocol())) {
                    Path dir = Path.of(url.toURI());
                    try (Stream<Path> walk = Files.walk(dir)) {
                        walk.filter(Files::isRegularFile)
                                .forEach(p -> files.add(dir.relativize(p).toString().replace('\\', '/')));
                    }
                } else if ("jar".equals(url.getProtocol())) {
                    JarURLConnection connection = (JarURLConnection) url.openConnection();
                    connection.setUseCaches(false);
                    try (JarFile jar = connection.getJarFile()) {
                        Enumeration<JarEntry> entries = jar.entries();
                        while (entries.hasMoreElements()) {
                            JarEntry e = entries.nextElement();
                            if (!e.isDirectory() && e.getName().startsWith(root + "/")) {
                                files.add(e.getName().substring(root.length() + 1));
                            }
                        }
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        return files;
    }
}
