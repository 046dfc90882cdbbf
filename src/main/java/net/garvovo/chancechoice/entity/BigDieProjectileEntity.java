/*
 * Turns a projectile that hits a block into a placed die. When method_8608 of its world is false,
 * it plays a sound scaled by its motion and sends status byte 3. It then places a BIG_DIE_BLOCK
 * state from getRandomBlockState, or drops one BIG_DIE item entity when no spot qualifies.
 * method_31472 and the superclass hit handling run whatever method_8608 returns.
 */
package net.garvovo.chancechoice.entity;

import net.garvovo.chancechoice.block.ModBlocks;
import net.garvovo.chancechoice.block.custom.BigDieBlock;
import net.garvovo.chancechoice.item.ModItems;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1542;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3857;
import net.minecraft.class_3965;

public class BigDieProjectileEntity extends class_3857 {
    public BigDieProjectileEntity(class_1299<? extends class_3857> entityType, class_1937 world) {
        super(entityType, world);
    }

    /**
     * Fixes the entity type to THROWN_BIG_DIE_PROJECTILE and hands the living entity and stack to
     * the superclass.
     */
    public BigDieProjectileEntity(class_1309 livingEntity, class_1937 world, class_1799 stack) {
        super(ModEntities.THROWN_BIG_DIE_PROJECTILE, livingEntity, world, stack);
    }

    @Override
    protected class_1792 method_16942() {
        return ModItems.BIG_DIE;
    }

    @Override
    protected void method_24920(class_3965 blockHitResult) {
        if (!method_37908().method_8608()) {
            // Volume is the natural log of one plus the absolute value of method_1033 of
            // method_18798, so it is 0 when that value is 0 and grows slowly; e.g. 1.0 gives about
            // 0.69.
            float soundVolume = (float) Math.log(Math.abs(method_18798().method_1033()) + 1);

            // Pitch is 1 / (r * 0.4 + 0.8) with r from method_43057; e.g. r = 0.5 gives 1.0 and r
            // = 0 gives 1.25.
            method_37908().method_43128(null,method_23317(), method_23318(), method_23321(), class_3417.field_15145, class_3419.field_15254, soundVolume, 1f / (method_37908().method_8409().method_43057() * 0.4f + 0.8f));
            method_37908().method_8421(this, (byte) 3);

            // Place the die where the projectile is, or next to it on the hit side if that spot is free; otherwise drop it
            class_2338 pos = new class_2338(method_24515());
            // Only one neighbour is ever tried. Each else-if pairs one class_2350 value with one
            // offset of pos, so when the matching side's spot is filled, no later side matches and
            // control falls to the drop.
            if (method_37908().method_8320(pos).method_27852(class_2246.field_10124)) {
                // Flag 3 goes to method_8652, and each placement takes a fresh state from
                // getRandomBlockState. The cast requires BIG_DIE_BLOCK to be a BigDieBlock, or it
                // throws ClassCastException.
                method_37908().method_8652(pos, ((BigDieBlock)ModBlocks.BIG_DIE_BLOCK).getRandomBlockState(), 3);
            } else if (blockHitResult.method_17780() == class_2350.field_11039 && method_37908().method_8320(pos.method_10067()).method_27852(class_2246.field_10124)) {
                method_37908().method_8652(pos.method_10067(), ((BigDieBlock)ModBlocks.BIG_DIE_BLOCK).getRandomBlockState(), 3);
            } else if (blockHitResult.method_17780() == class_2350.field_11043 && method_37908().method_8320(pos.method_10095()).method_27852(class_2246.field_10124)) {
                method_37908().method_8652(pos.method_10095(), ((BigDieBlock)ModBlocks.BIG_DIE_BLOCK).getRandomBlockState(), 3);
            } else if (blockHitResult.method_17780() == class_2350.field_11034 && method_37908().method_8320(pos.method_10078()).method_27852(class_2246.field_10124)) {
                method_37908().method_8652(pos.method_10078(), ((BigDieBlock)ModBlocks.BIG_DIE_BLOCK).getRandomBlockState(), 3);
            } else if (blockHitResult.method_17780() == class_2350.field_11035 && method_37908().method_8320(pos.method_10072()).method_27852(class_2246.field_10124)) {
                method_37908().method_8652(pos.method_10072(), ((BigDieBlock)ModBlocks.BIG_DIE_BLOCK).getRandomBlockState(), 3);
            } else if (blockHitResult.method_17780() == class_2350.field_11036 && method_37908().method_8320(pos.method_10084()).method_27852(class_2246.field_10124)) {
                method_37908().method_8652(pos.method_10084(), ((BigDieBlock)ModBlocks.BIG_DIE_BLOCK).getRandomBlockState(), 3);
            } else if (blockHitResult.method_17780() == class_2350.field_11033 && method_37908().method_8320(pos.method_10074()).method_27852(class_2246.field_10124)) {
                method_37908().method_8652(pos.method_10074(), ((BigDieBlock)ModBlocks.BIG_DIE_BLOCK).getRandomBlockState(), 3);
            } else {
                // Fallback spawns a class_1542 holding one BIG_DIE at the projectile's
                // coordinates, so the die survives as an item when every spot is filled.
                method_37908().method_8649(new class_1542(method_37908(), method_23317(), method_23318(), method_23321() , new class_1799(ModItems.BIG_DIE)));
            }
        }

        // Runs before the superclass call and outside the method_8608 check.
        method_31472();
        super.method_24920(blockHitResult);
    }
}
