/*
 * Creates SummonedArrowEntity projectiles for both ways the item becomes an entity: shot by a
 * shooter, or spawned at a position. Each path copies one item from the stack and sets the same
 * pickup rule, class_1666.field_7594, on the new arrow.
 */
package net.garvovo.chancechoice.item.custom;

import net.garvovo.chancechoice.entity.custom.SummonedArrowEntity;
import net.minecraft.class_1309;
import net.minecraft.class_1665;
import net.minecraft.class_1676;
import net.minecraft.class_1744;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2350;
import net.minecraft.class_2374;

import org.jetbrains.annotations.Nullable;

public class SummonedArrowItem extends class_1744 {

    public SummonedArrowItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1665 method_7702(class_1937 world, class_1799 stack, class_1309 shooter, @Nullable class_1799 shotFrom) {
        // The shooter and the shot-from weapon stack, which may be null, are handed to the entity.
        class_1665 arrow = new SummonedArrowEntity(world, shooter, stack.method_46651(1), shotFrom);
        arrow.field_7572 = class_1665.class_1666.field_7594;
        return arrow;
    }

    @Override
    public class_1676 method_58648(class_1937 world, class_2374 pos, class_1799 stack, class_2350 direction) {
        // The position path has no shooter and no weapon stack; the arrow starts at pos's
        // coordinates.
        SummonedArrowEntity arrowEntity = new SummonedArrowEntity(world, pos.method_10216(), pos.method_10214(), pos.method_10215(), stack.method_46651(1), null);
        arrowEntity.field_7572 = class_1665.class_1666.field_7594;
        return arrowEntity;
    }
}
