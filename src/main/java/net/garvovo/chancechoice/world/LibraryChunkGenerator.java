/*
 * Generates a flat, enclosed layout for every chunk: stacked floor and ceiling layers plus 3x3
 * bookshelf blocks on a 4-block grid. The codec and constructor round-trip only the biome source.
 * Carving, surface and mob steps are empty, and the height queries return fixed constants.
 * populateBookshelves is a separate static pass that fills the shelf block entities of an already
 * generated chunk with enchanted books.
 */
package net.garvovo.chancechoice.world;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.garvovo.chancechoice.block.ModBlocks;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1887;
import net.minecraft.class_1923;
import net.minecraft.class_1966;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2680;
import net.minecraft.class_2791;
import net.minecraft.class_2794;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_3233;
import net.minecraft.class_4543;
import net.minecraft.class_4966;
import net.minecraft.class_5138;
import net.minecraft.class_5455;
import net.minecraft.class_5539;
import net.minecraft.class_5819;
import net.minecraft.class_6748;
import net.minecraft.class_6880;
import net.minecraft.class_7138;
import net.minecraft.class_7716;
import net.minecraft.class_7924;

public class LibraryChunkGenerator extends class_2794 {
    /**
     * Only "biome_source" is serialized, so decoding rebuilds the generator from that source alone
     * and every other setting stays hard-coded.
     */
    public static final MapCodec<LibraryChunkGenerator> CODEC = RecordCodecBuilder.mapCodec(instance ->
            instance.group(
                    class_1966.field_24713.fieldOf("biome_source").forGetter(g -> g.biomeSource)
            ).apply(instance, LibraryChunkGenerator::new)
    );

    /**
     * Kept as a field so the codec getter can read back the same source that was passed to super.
     */
    private final class_1966 biomeSource;

    public LibraryChunkGenerator(class_1966 biomeSource) {
        super(biomeSource);
        this.biomeSource = biomeSource;
    }

    @Override
    protected MapCodec<? extends class_2794> method_28506() {
        // Links this generator to CODEC, so it is saved and loaded through the codec registered in
        // ModWorldgen.
        return CODEC;
    }

    @Override
    public void method_12108(class_3233 region, long seed, class_7138 noiseConfig,
                             class_4543 biomes, class_5138 structures, class_2791 chunk) {
        // Nothing to carve
    }

    @Override
    public CompletableFuture<class_2791> method_12088(class_6748 blender, class_7138 noiseConfig,
                                                      class_5138 structures, class_2791 chunk) {
        class_1923 pos = chunk.method_12004();
        class_5539 view = chunk.method_39460();
        chunk.method_38259(chunk.method_31602(view.method_31607()));

        class_2338.class_2339 mutable = new class_2338.class_2339();

        // Every layer is offset from this value; for a bottom of -64 it is 0, giving floors at y 0
        // to 2, shelves at 3 to 5 and ceilings at 20 to 22.
        int bottomY = view.method_31607() + 64;

        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                int worldX = pos.method_8326() + x;
                int worldZ = pos.method_8328() + z;

                // Foundation 64 blocks above the world bottom
                mutable.method_10103(worldX, bottomY, worldZ);
                // Each layer is written with flag 3, and all six layers fill the full 16x16
                // footprint.
                chunk.method_12010(mutable, class_2246.field_9987.method_9564(), 3);

                // Foundation level +1
                mutable.method_10103(worldX, bottomY + 1, worldZ);
                chunk.method_12010(mutable, class_2246.field_10135.method_9564(), 3);

                // Bottom floor level +2
                mutable.method_10103(worldX, bottomY + 2, worldZ);
                chunk.method_12010(mutable, class_2246.field_10006.method_9564(), 3);

                // Ceiling at y+20
                mutable.method_10103(worldX, bottomY + 20, worldZ);
                chunk.method_12010(mutable, class_2246.field_10006.method_9564(), 3);

                // Roof level at y+21
                mutable.method_10103(worldX, bottomY + 21, worldZ);
                chunk.method_12010(mutable, class_2246.field_10135.method_9564(), 3);

                // Third roof layer at y+22
                mutable.method_10103(worldX, bottomY + 22, worldZ);
                chunk.method_12010(mutable, class_2246.field_9987.method_9564(), 3);

                // Bookshelf walls - aligned to 4x4 grid
                for (int sx = 0; sx < 16; sx += 4) {
                    for (int sz = 0; sz < 16; sz += 4) {
                        // Build a row of bookshelves 3 wide and 3 high
                        int baseY = bottomY + 3;
                        for (int y = 0; y < 3; y++) {
                            for (int bx = 0; bx < 3; bx++) {
                                // A row runs along x for offsets 0 to 2 at a single z, so the
                                // fourth x offset of each cell and the other three z offsets stay
                                // open, leaving gaps between rows.
                                class_2338 bookshelfPos = new class_2338(pos.method_8326() + sx + bx, baseY + y, pos.method_8328() + sz);
                                chunk.method_12010(bookshelfPos, ModBlocks.ENCHANTED_BOOKSHELF.method_9564(), 3);
                            }
                        }
                    }
                }
            }
        }

        // All work is synchronous, so the future is already complete when returned.
        return CompletableFuture.completedFuture(chunk);
    }

    /**
     * Meant to be called after generation, once the chunk's shelf block entities exist; it reads
     * them with method_8321 and changes only their slots.
     */
    public static void populateBookshelves(class_3218 world, class_2791 chunk) {
        class_5819 random = world.field_9229;
        for (class_2338 pos : class_2338.method_25996(chunk.method_12004().method_8323(), chunk.method_12004().field_9181, chunk.method_12004().method_33943(64).method_10264(), chunk.method_12004().field_9180)) {
            // Positions without a class_7716 block entity are skipped.
            if (chunk.method_8321(pos) instanceof class_7716 shelf) {
                // Always fill 6 slots
                for (int slot = 0; slot < 6; slot++) {
                    class_1799 book = new class_1799(class_1802.field_8598);
                    // Enchanting needs the server-side dynamic registry, so a shelf whose world is
                    // not a class_3218 keeps all six slots unchanged.
                    if (shelf.method_10997() instanceof class_3218 serverWorld) {
                        class_5455 dynamicRegistryManager = shelf.method_10997().method_30349();
                        // Picks a random index between 0 and the registry size minus 1, so each
                        // registered enchantment can be chosen, then resolves that index to an
                        // entry.
                        class_6880<class_1887> enchantment = dynamicRegistryManager.method_46759(class_7924.field_41265).get().method_47983(dynamicRegistryManager.method_46759(class_7924.field_41265).get().method_10200(serverWorld.field_9229.method_39332(0, dynamicRegistryManager.method_46759(class_7924.field_41265).get().method_10204() - 1)));
                        if (enchantment != null) {
                            // The level is random from 1 up to the enchantment's method_8183
                            // value; the slot is written only when an entry was found.
                            book.method_7978(enchantment, serverWorld.field_9229.method_39332(1, enchantment.comp_349().method_8183()));
                            shelf.method_5447(slot, book);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void method_12110(class_3233 region, class_5138 structures,
                             class_7138 noiseConfig, class_2791 chunk) {
        // No surface
    }

    @Override
    public void method_12107(class_3233 region) {
        // No mobs
    }

    @Override
    public int method_12104() {
        // Fixed value, independent of the world or chunk.
        return 384;
    }

    @Override
    public int method_16398() {
        return 0;
    }

    @Override
    public int method_33730() {
        return -64;
    }

    @Override
    public int method_16397(int x, int z, class_2902.class_2903 type,
                            class_5539 world, class_7138 noiseConfig) {
        // Reports 2 for every column and every heightmap type, regardless of the blocks actually
        // placed.
        return 2;
    }

    @Override
    public class_4966 method_26261(int x, int z, class_5539 world,
                                                class_7138 noiseConfig) {
        class_2680[] states = {
                class_2246.field_9987.method_9564(),
                class_2246.field_10135.method_9564()
        };
        // Uses the same two states as the lowest two foundation layers, but starts them at the
        // view's bottom rather than 64 blocks above it.
        return new class_4966(world.method_31607(), states);
    }

    @Override
    public void method_40450(List<String> text,
                             class_7138 noiseConfig, class_2338 pos) {
        // Adds a single fixed label to the debug text for any position.
        text.add("Infinite Library");
    }
}
