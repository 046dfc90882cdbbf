/*
 * Registers a dispenser behavior for ModItems.BIG_DIE that fires the item as a
 * BigDieProjectileEntity instead of dropping it. Each dispense reads the world, position and
 * facing from the pointer, starts the entity 0.7 blocks out from the block center, plays a sound,
 * launches the entity and takes one item from the stack.
 */
package net.garvovo.chancechoice.block.dispenser;

import net.garvovo.chancechoice.entity.custom.BigDieProjectileEntity;
import net.garvovo.chancechoice.item.ModItems;
import net.minecraft.class_1799;
import net.minecraft.class_2315;
import net.minecraft.class_2342;
import net.minecraft.class_2350;
import net.minecraft.class_2965;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public class ModDispenserBehavior {
    public static void register() {
        class_2315.method_10009(ModItems.BIG_DIE, new class_2965(ModItems.BIG_DIE) {
            @Override
            public class_1799 method_10135(class_2342 pointer, class_1799 stack) {
                class_3218 world = pointer.comp_1967();
                class_2350 direction = pointer.comp_1969().method_11654(class_2315.field_10918);
                // Each coordinate starts at the block center (+0.5) and moves 0.7 along the facing
                // axis, so a block at x=10 facing +x gives x = 10 + 0.5 + 0.7 = 11.2, just outside
                // its face.
                double x = pointer.comp_1968().method_10263() + 0.5 + 0.7 * direction.method_10148();
                double y = pointer.comp_1968().method_10264() + 0.5 + 0.7 * direction.method_10164();
                double z = pointer.comp_1968().method_10260() + 0.5 + 0.7 * direction.method_10165();

                // The pitch is 0.4 divided by a random term, so a random value of 0 gives 0.4 /
                // 0.8 = 0.5.
                world.method_43128(null, x, y, z, class_3417.field_14873, class_3419.field_15254, 0.5f, 0.4f / (world.method_8409().method_43057() * 0.4f + 0.8f));

                BigDieProjectileEntity dieEntity = new BigDieProjectileEntity(world, x, y, z, stack);
                // This runs before method_7934 below shrinks the stack, so the entity's item is
                // built from the stack as it was dispensed.
                dieEntity.method_16940(stack.method_46651(1));
                // The extra 0.1 on the vertical component tilts every shot slightly upward, so a
                // horizontal facing still arcs.
                dieEntity.method_7485(direction.method_10148(), direction.method_10164() + 0.1f, direction.method_10165(), 1.5f, 1.0f);
                world.method_8649(dieEntity);

                // The same stack instance is returned after losing one item.
                stack.method_7934(1);
                return stack;
            }
        });
    }
}
