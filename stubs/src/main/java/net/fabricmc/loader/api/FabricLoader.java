// Stand-in for Fabric Loader's FabricLoader.
package net.fabricmc.loader.api;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

public interface FabricLoader {
    static FabricLoader getInstance() {
        return Holder.INSTANCE;
    }

    Path getConfigDir();

    final class Holder {
        // config/ under the working directory, created on request as the real loader does.
        private static final FabricLoader INSTANCE = () -> {
            Path dir = Path.of("config");
            try {
                Files.createDirectories(dir);
            } catch (IOException e) {
                throw new UncheckedIOException("Creating config directory", e);
            }
            return dir;
        };

        private Holder() {
        }
    }
}
