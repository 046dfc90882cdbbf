// Stand-in for Fabric API's FabricDataGenerator.
package net.fabricmc.fabric.api.datagen.v1;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.minecraft.class_2405;
import net.minecraft.class_7225;
import net.minecraft.class_7403;

public final class FabricDataGenerator {
    private final Path outputPath;
    private final String modId;
    private final CompletableFuture<class_7225.class_7874> registries;
    private final List<Pack> packs = new ArrayList<>();

    // What the host makes before calling the fabric-datagen entrypoint. The registry lookup is
    // handed to registry-dependent providers as given.
    public FabricDataGenerator(Path outputPath, String modId, CompletableFuture<class_7225.class_7874> registries) {
        this.outputPath = outputPath;
        this.modId = modId;
        this.registries = registries;
    }

    public Pack createPack() {
        Pack pack = new Pack(new FabricDataOutput(modId, outputPath));
        packs.add(pack);
        return pack;
    }

    // run: runs every provider of every pack, in order, writing straight to the output path.
    public void method_10315() {
        for (Pack pack : packs) {
            for (class_2405 provider : pack.providers) {
                // Each provider finishes before the next starts, and no cache of written files is
                // kept, unlike Minecraft's generator, which keeps one and skips unchanged files.
                provider.method_10319(class_7403.field_39439).join();
            }
        }
    }

    public final class Pack {
        private final FabricDataOutput output;
        private final List<class_2405> providers = new ArrayList<>();

        private Pack(FabricDataOutput output) {
            this.output = output;
        }

        public <T extends class_2405> T addProvider(Factory<T> factory) {
            T provider = factory.create(output);
            providers.add(provider);
            return provider;
        }

        public <T extends class_2405> T addProvider(RegistryDependentFactory<T> factory) {
            T provider = factory.create(output, registries);
            providers.add(provider);
            return provider;
        }

        @FunctionalInterface
        public interface Factory<T extends class_2405> {
            T create(FabricDataOutput output);
        }

        @FunctionalInterface
        public interface RegistryDependentFactory<T extends class_2405> {
            T create(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registriesFuture);
        }
    }
}
