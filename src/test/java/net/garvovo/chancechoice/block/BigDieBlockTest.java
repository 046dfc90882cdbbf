/*
 * Checks where a landed big die ends up. A die is either dispensed or built directly by die at a
 * block centre, and hit makes it collide as if it struck its own cell from the given side. The
 * test then reads the block placed there or the item entity dropped. Each test uses its own x
 * coordinates in the shared overworld, because that world lives for the whole JVM and blocks from
 * earlier tests stay.
 */
package net.garvovo.chancechoice.block;

import static net.garvovo.chancechoice.ModTestSupport.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.EnumSet;
import java.util.Set;

import net.garvovo.chancechoice.entity.custom.BigDieProjectileEntity;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2315;
import net.minecraft.class_2318;
import net.minecraft.class_2338;
import net.minecraft.class_2342;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

import org.junit.jupiter.api.Test;

class BigDieBlockTest {

    private static BigDieProjectileEntity die(class_2338 pos) {
        return new BigDieProjectileEntity(overworld(), pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, stack("big_die"));
    }

    private static void hit(BigDieProjectileEntity die, class_2350 side) {
        // The hit result uses the die's own position and block, so the die lands against the cell
        // it is in, and side picks the face that was struck.
        die.collide(new class_3965(die.method_73189(), side, die.method_24515(), false));
    }

    @Test
    void dispensedDieFliesAndLandsAsABigDieBlock() {
        class_3218 world = overworld();
        class_2338 dispenserPos = new class_2338(7500, 64, 0);
        class_2680 dispenser = new class_2315(class_4970.class_2251.method_9637()).method_9564()
                .method_11657(class_2315.field_10918, class_2350.field_11034);
        class_1799 dice = new class_1799(item("big_die"), 2);
        class_2315.getBehavior(item("big_die")).method_6857(new class_2342(world, dispenserPos, dispenser), dice);
        // Dispensing takes one of the two dice from the stack.
        assertEquals(1, dice.method_7947());
        // The projectile is looked for one block past the dispenser, at x 7501.
        BigDieProjectileEntity die = world.getEntities().stream()
                .filter(e -> e instanceof BigDieProjectileEntity && e.method_24515().equals(new class_2338(7501, 64, 0)))
                .map(e -> (BigDieProjectileEntity) e).findFirst().orElseThrow();
        assertTrue(die.method_18798().field_1352 > 1.0, "fired east");

        hit(die, class_2350.field_11036);
        // After the hit the projectile is removed and the die block stands in the cell the
        // projectile was in; its pick stack is the big_die item.
        assertTrue(die.method_31481());
        class_2680 placed = world.method_8320(new class_2338(7501, 64, 0));
        assertSame(ModBlocks.BIG_DIE_BLOCK, placed.method_26204());
        assertTrue(placed.getPickStack(world, new class_2338(7501, 64, 0), false).method_31574(item("big_die")));

        // The facing is rolled: several landings show more than one face.
        Set<class_2350> faces = EnumSet.noneOf(class_2350.class);
        // Twenty-four landings at consecutive x positions from 7510 give the rolled facing many
        // chances to differ.
        for (int i = 0; i < 24; i++) {
            class_2338 pos = new class_2338(7510 + i, 64, 0);
            hit(die(pos), class_2350.field_11036);
            faces.add(world.method_8320(pos).method_11654(class_2318.field_10927));
        }
        assertTrue(faces.size() > 1, faces.toString());
    }

    @Test
    void takenCellUsesTheHitSideNeighbourOrDropsTheDie() {
        class_3218 world = overworld();
        class_2338 pos = new class_2338(7540, 64, 0);
        world.method_8652(pos, class_2246.field_10540.method_9564(), 3);
        hit(die(pos), class_2350.field_11036);
        // When the die's cell is taken, the die lands in the neighbour toward the hit side, here
        // pos.method_10084().
        assertSame(ModBlocks.BIG_DIE_BLOCK, world.method_8320(pos.method_10084()).method_26204());

        class_2338 full = new class_2338(7541, 64, 0);
        world.method_8652(full, class_2246.field_10540.method_9564(), 3);
        world.method_8652(full.method_10072(), class_2246.field_10540.method_9564(), 3);
        hit(die(full), class_2350.field_11035);
        // With that neighbour filled too, the neighbour keeps its block and the die drops as an
        // item entity in the die's own cell.
        assertSame(class_2246.field_10540, world.method_8320(full.method_10072()).method_26204());
        assertTrue(world.getEntities().stream().anyMatch(e -> e instanceof class_1542 item
                && item.method_6983().method_31574(item("big_die")) && e.method_24515().equals(full)));
    }
}
