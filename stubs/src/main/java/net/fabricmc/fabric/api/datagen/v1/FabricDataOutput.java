// Stand-in for Fabric API's FabricDataOutput: the root the providers write under.
package net.fabricmc.fabric.api.datagen.v1;

import java.nio.file.Path;

public class FabricDataOutput {
    private final Path path;

    public FabricDataOutput(String modId, Path path) {
        // The mod id is dropped here.
        this.path = path;
    }

    // Output root: files go to <root>/data/... and <root>/assets/...
    public Path getPath() {
        return path;
    }
}
