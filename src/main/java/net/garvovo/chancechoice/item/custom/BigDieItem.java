/*
 * Lets a player throw the die item and a dispenser fire it, both as a BigDieProjectileEntity
 * carrying a single item. The hand path does its work only when method_8608 is false. The
 * dispenser path builds the projectile at the given position with no owner and only returns it,
 * without adding it to the world itself.
 */
package net.garvovo.chancechoice.item.custom;

import net.garvovo.chancechoice.entity.custom.BigDieProjectileEntity;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1676;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2350;
import net.minecraft.class_2374;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_9463;

/**
 * Thrown from the hand like a coin or die, and fired as a projectile from a dispenser. Where
 * it lands it becomes a big die block.
 */
public class BigDieItem extends class_1792 implements class_9463 {

    public BigDieItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 itemStack = user.method_5998(hand);

        if (!world.method_8608()) {
            // The pitch is 0.5 divided by a random draw scaled from 0.8 upward: a draw of 0 gives
            // 0.625, and a draw of 1 would give about 0.417.
            world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(), class_3417.field_14873, class_3419.field_15254, 0.5f, 0.5f / (world.method_8409().method_43057() * 0.4f + 0.8f));
            // The projectile carries a one-item copy of the stack.
            BigDieProjectileEntity dieEntity = new BigDieProjectileEntity(user, world, itemStack);
            dieEntity.method_16940(itemStack.method_46651(1));
            // The projectile is aimed from the user's two rotation angles, with a speed argument
            // of 0.5.
            dieEntity.method_24919(user, user.method_36455(), user.method_36454(), 0.0f, 0.5f, 1.0f);
            world.method_8649(dieEntity);

            // One item is taken unless the field_7477 flag of the user's abilities is set; either
            // way the hand use reports field_52422.
            if (!user.method_31549().field_7477) itemStack.method_7934(1);
            return class_1269.field_52422;
        }
        return class_1269.field_5811;
    }

    @Override
    public class_1676 method_58648(class_1937 world, class_2374 pos, class_1799 stack, class_2350 direction) {
        return new BigDieProjectileEntity(world, pos.method_10216(), pos.method_10214(), pos.method_10215(), stack.method_46651(1), null);
    }
}
