/*
 * Checks what the summoned paxel does when a player uses it on a block: which blocks it turns into
 * farmland or dirt, which it leaves alone, and under what conditions. One server player, shared by
 * every test, holds the paxel in the main hand from class load. Each case places its block at a
 * position no other case has used, so blocks left behind by earlier cases cannot change a later
 * result.
 */
package net.garvovo.chancechoice.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import net.garvovo.chancechoice.ModTestSupport;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

import org.junit.jupiter.api.Test;

class SummonedPaxelItemTest {
    private static final class_3218 WORLD = ModTestSupport.overworld();
    private static final class_3222 PLAYER = ModTestSupport.player(WORLD, "i9_tiller");
    /**
     * Only grows, so each position handed out by fresh is new within the run.
     */
    private static int nextX = 9100;

    static {
        // Runs after PLAYER is built, because static initializers run in textual order. till reads
        // the stack back from the main hand on every call.
        PLAYER.method_6122(class_1268.field_5808, ModTestSupport.stack("summoned_paxel"));
    }

    /** Places the block at a fresh position and uses the held paxel on the given face of it. */
    private static class_1269 till(class_2248 block, class_2338 pos, class_2350 face) {
        // Overwrites whatever stands at pos with the block's default state and leaves the block
        // above untouched, so a case that needs a covered block must place the cover before
        // calling.
        WORLD.method_8501(pos, block.method_9564());
        class_1799 paxel = PLAYER.method_6047();
        // Calls the item's use-on-block method directly and returns its result. The tests expect
        // field_5812 when the block changed and field_5811 when it stayed as it was.
        return paxel.method_7909().method_7884(ModTestSupport.useContext(PLAYER, class_1268.field_5808, paxel, pos, face));
    }

    private static class_2338 fresh() {
        // Steps one block along x with y and z fixed: the first call gives (9100, 64, 9100), the
        // next (9101, 64, 9100).
        return new class_2338(nextX++, 64, 9100);
    }

    @Test
    void paxelTurnsGrassWithAirAboveIntoFarmland() {
        class_2338 pos = fresh();
        assertSame(class_1269.field_5812, till(class_2246.field_10219, pos, class_2350.field_11036));
        assertSame(class_2246.field_10362, WORLD.method_8320(pos).method_26204());
    }

    @Test
    void tillingRules() {
        class_2338 dirt = fresh();
        assertSame(class_1269.field_5812, till(class_2246.field_10566, dirt, class_2350.field_11036));
        assertSame(class_2246.field_10362, WORLD.method_8320(dirt).method_26204());

        class_2338 coarse = fresh();
        assertSame(class_1269.field_5812, till(class_2246.field_10253, coarse, class_2350.field_11036));
        // Coarse dirt goes only one step, to plain dirt, not to farmland.
        assertSame(class_2246.field_10566, WORLD.method_8320(coarse).method_26204());

        // Farmland needs air above and a face other than the bottom.
        class_2338 covered = fresh();
        // method_10084 is the position one block up, so the paxel sees grass with a solid block on
        // top.
        WORLD.method_8501(covered.method_10084(), class_2246.field_10540.method_9564());
        assertSame(class_1269.field_5811, till(class_2246.field_10219, covered, class_2350.field_11036));
        assertSame(class_2246.field_10219, WORLD.method_8320(covered).method_26204());
        class_2338 below = fresh();
        // Uses the bottom face, which the rule above excludes even when the block above is free.
        assertSame(class_1269.field_5811, till(class_2246.field_10566, below, class_2350.field_11033));
        assertSame(class_2246.field_10566, WORLD.method_8320(below).method_26204());

        // A block the paxel cannot till is left as it is.
        class_2338 obsidian = fresh();
        assertSame(class_1269.field_5811, till(class_2246.field_10540, obsidian, class_2350.field_11036));
        assertSame(class_2246.field_10540, WORLD.method_8320(obsidian).method_26204());
    }

    @Test
    void rootedDirtBecomesDirtAndDropsHangingRoots() {
        class_2338 pos = fresh();
        // Rooted dirt tills even under a block.
        WORLD.method_8501(pos.method_10084(), class_2246.field_10540.method_9564());
        assertSame(class_1269.field_5812, till(class_2246.field_28685, pos, class_2350.field_11036));
        assertSame(class_2246.field_10566, WORLD.method_8320(pos).method_26204());
        // Matches item entities by block x and by item type. Because fresh never repeats an x,
        // only drops from this case can match, and exactly one hanging-roots drop is expected.
        long roots = WORLD.getEntities().stream()
                .filter(e -> e instanceof class_1542 item && item.method_24515().method_10263() == pos.method_10263()
                        && item.method_6983().method_7909() == class_1802.field_28656)
                .count();
        assertEquals(1, roots);
    }
}
