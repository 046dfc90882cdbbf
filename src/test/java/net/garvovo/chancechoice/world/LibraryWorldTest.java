/*
 * Checks the library dimension from its data files out. The generator decoded from
 * dimension/library.json lays mirrored floor and ceiling layers, with bookshelf rows between them
 * and open space around them. The chunk load listeners fill chiseled bookshelves with items
 * carrying one enchantment each, in the library but not in the overworld. The client maps the
 * effects id from dimension_type/infinite_library.json to LibraryDimensionEffects.
 */
package net.garvovo.chancechoice.world;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.garvovo.chancechoice.ModTestSupport;
import net.garvovo.chancechoice.block.ModBlocks;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerChunkEvents;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1923;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2794;
import net.minecraft.class_2818;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_5294;
import net.minecraft.class_7716;
import net.minecraft.class_9304;
import net.minecraft.class_9334;

import org.junit.jupiter.api.Test;

class LibraryWorldTest {

    /**
     * Reads a JSON object from the classpath under data/chancechoice/. A missing file gives a null
     * stream, and the reader constructor then throws.
     */
    private static JsonObject data(String path) throws Exception {
        try (Reader reader = new InputStreamReader(LibraryWorldTest.class.getClassLoader()
                .getResourceAsStream("data/chancechoice/" + path), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    @Test
    void generatorFromTheDimensionFileLaysFloorShelvesAndCeiling() throws Exception {
        class_3218 library = ModTestSupport.library();
        // Decodes the file's generator member with the general generator codec, which must pick
        // LibraryChunkGenerator from it.
        class_2794 generator = class_2794.field_24746.decode(data("dimension/library.json").get("generator"));
        assertInstanceOf(LibraryChunkGenerator.class, generator);

        // Chunk (40, -40) starts at block 40 * 16 = 640 on x and -40 * 16 = -640 on z, which are
        // the x0 and z0 below.
        class_2818 chunk = new class_2818(library, new class_1923(40, -40));
        // The generator runs with its first three arguments null, and join waits for it to finish
        // before any block is read back through the library world.
        generator.method_12088(null, null, null, chunk).join();

        // Every height is an offset from b, the library's method_31607 value, so the checks hold
        // whatever that value is.
        int x0 = 640, z0 = -640, b = library.method_31607();
        // At local (5, 9), three layers sit at 64 to 66 and the same three, in reverse order, at
        // 84 to 86, so the ceiling mirrors the floor.
        assertBlock(library, class_2246.field_9987, x0 + 5, b + 64, z0 + 9);
        assertBlock(library, class_2246.field_10135, x0 + 5, b + 65, z0 + 9);
        assertBlock(library, class_2246.field_10006, x0 + 5, b + 66, z0 + 9);
        assertBlock(library, class_2246.field_10006, x0 + 5, b + 84, z0 + 9);
        assertBlock(library, class_2246.field_10135, x0 + 5, b + 85, z0 + 9);
        assertBlock(library, class_2246.field_9987, x0 + 5, b + 86, z0 + 9);
        // A shelf row is three blocks wide at local x 12 to 14 on z 4, and three blocks high at 67
        // to 69.
        for (int y = 67; y <= 69; y++) {
            for (int bx = 0; bx < 3; bx++) {
                assertBlock(library, ModBlocks.ENCHANTED_BOOKSHELF, x0 + 12 + bx, b + y, z0 + 4);
            }
        }
        // Between the rows and above them stays open.
        assertBlock(library, class_2246.field_10124, x0 + 3, b + 67, z0);
        assertBlock(library, class_2246.field_10124, x0, b + 67, z0 + 1);
        assertBlock(library, class_2246.field_10124, x0, b + 70, z0);
        // Height 83 is the block just under the ceiling layers, which start at 84.
        assertBlock(library, class_2246.field_10124, x0 + 5, b + 83, z0 + 9);
    }

    private static void assertBlock(class_3218 world, class_2248 block, int x, int y, int z) {
        assertSame(block, world.method_8320(new class_2338(x, y, z)).method_26204(), x + " " + y + " " + z);
    }

    @Test
    void chunkLoadsFillShelvesInTheLibraryOnly() {
        // The loop reaches 3 blocks around the chunk's corner here (Left as they are).
        class_2338 pos = new class_2338(48, 10, 48);
        class_7716 libraryShelf = shelf(ModTestSupport.library(), pos);
        class_7716 overworldShelf = shelf(ModTestSupport.overworld(), pos);

        // The registered chunk load listeners are called directly, once for each world, each time
        // with a new chunk at (3, 3).
        ServerChunkEvents.CHUNK_LOAD.invoker().onChunkLoad(ModTestSupport.library(),
                new class_2818(ModTestSupport.library(), new class_1923(3, 3)));
        ServerChunkEvents.CHUNK_LOAD.invoker().onChunkLoad(ModTestSupport.overworld(),
                new class_2818(ModTestSupport.overworld(), new class_1923(3, 3)));

        // Each of the six slots must hold one class_1802.field_8598 with exactly one enchantment,
        // at a level from 1 up to that enchantment's method_8183 value. The overworld shelf must
        // stay empty.
        for (int slot = 0; slot < 6; slot++) {
            class_1799 book = libraryShelf.method_5438(slot);
            assertSame(class_1802.field_8598, book.method_7909());
            class_9304 enchantments = book.method_58694(class_9334.field_49643);
            assertEquals(1, enchantments.method_57541());
            var entry = enchantments.method_57539().iterator().next();
            assertTrue(entry.getIntValue() >= 1 && entry.getIntValue() <= entry.getKey().comp_349().method_8183());
            assertTrue(overworldShelf.method_5438(slot).method_7960());
        }
    }

    // The chiseled bookshelf block is not stood in, so its block entity is placed on its own.
    private static class_7716 shelf(class_3218 world, class_2338 pos) {
        class_7716 shelf = new class_7716(pos, class_2246.field_9987.method_9564());
        world.method_8438(shelf);
        return shelf;
    }

    @Test
    void clientRegistersTheSkyUnderTheDimensionTypesEffectsId() throws Exception {
        ModTestSupport.start();
        // The effects member is parsed as an identifier, so the id the client registers and the
        // one the data file names cannot drift apart unnoticed.
        class_2960 id = class_2960.method_60654(data("dimension_type/infinite_library.json").get("effects").getAsString());
        assertInstanceOf(LibraryDimensionEffects.class, class_5294.get(id));
    }
}
