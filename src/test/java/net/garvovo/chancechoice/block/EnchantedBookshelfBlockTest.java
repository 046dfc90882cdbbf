/*
 * Breaks an enchanted bookshelf as a given player and checks the item entities that appear within
 * 1 of the block centre, as measured by method_5649. A plain break must give three books, each
 * with one enchantment. Breaking with a main-hand tool that carries silk_touch must give none.
 */
package net.garvovo.chancechoice.block;

import static net.garvovo.chancechoice.ModTestSupport.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import it.unimi.dsi.fastutil.objects.Object2IntMap;
import net.minecraft.class_1268;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1887;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_6880;
import net.minecraft.class_7924;
import net.minecraft.class_9304;
import net.minecraft.class_9334;

import org.junit.jupiter.api.Test;

class EnchantedBookshelfBlockTest {

    private static List<class_1542> breakShelf(class_3222 player, class_2338 pos) {
        class_3218 world = overworld();
        world.method_8652(pos, ModBlocks.ENCHANTED_BOOKSHELF.method_9564(), 3);
        class_2680 state = world.method_8320(pos);
        // The break hook is called directly on the block with the player, so the test sees only
        // what that hook spawns near the block.
        state.method_26204().method_9576(world, pos, state, player);
        return world.getEntities().stream()
                .filter(e -> e instanceof class_1542 && e.method_5649(pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5) < 1)
                .map(e -> (class_1542) e).toList();
    }

    @Test
    void breakingScattersThreeSinglyEnchantedBooks() {
        List<class_1542> drops = breakShelf(player(overworld(), "i7_shelf"), new class_2338(7600, 64, 0));
        assertEquals(3, drops.size());
        for (class_1542 drop : drops) {
            class_1799 book = drop.method_6983();
            assertTrue(book.method_31574(class_1802.field_8598));
            class_9304 enchantments = book.method_58694(class_9334.field_49643);
            assertEquals(1, enchantments.method_57541());
            Object2IntMap.Entry<class_6880<class_1887>> entry = enchantments.method_57539().iterator().next();
            int level = entry.getIntValue();
            // The level must lie between 1 and the enchantment's method_8183 value, for example 1
            // to 3 when that value is 3.
            assertTrue(level >= 1 && level <= entry.getKey().comp_349().method_8183(), entry.toString());
        }
    }

    @Test
    void silkTouchScattersNoBooks() {
        class_3222 player = player(overworld(), "i7_shelf_silk");
        class_1799 tool = new class_1799(class_1802.field_8802);
        // The enchantment is looked up by id in the world's registry, so orElseThrow fails the
        // test early if silk_touch is absent.
        tool.method_7978(overworld().method_30349().method_46759(class_7924.field_41265).orElseThrow()
                .method_10223(class_2960.method_60656("silk_touch")).orElseThrow(), 1);
        player.method_6122(class_1268.field_5808, tool);
        assertTrue(breakShelf(player, new class_2338(7610, 64, 0)).isEmpty());
    }
}
