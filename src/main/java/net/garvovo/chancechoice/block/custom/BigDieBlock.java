/*
 * A die block whose facing is rolled at random on placement. method_9605 ignores the placement
 * context and returns the default state with field_10927 set to a randomly chosen direction, and
 * method_9574 yields a stack of ModItems.BIG_DIE.
 */
package net.garvovo.chancechoice.block.custom;

import com.mojang.serialization.MapCodec;

import net.garvovo.chancechoice.item.ModItems;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_2248;
import net.minecraft.class_2318;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_4538;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

import org.jetbrains.annotations.Nullable;

public class BigDieBlock extends class_2318 {
    public BigDieBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    public static final MapCodec<BigDieBlock> CODEC = method_54094(BigDieBlock::new);

    @Override
    protected MapCodec<? extends class_2318> method_53969() {
        return CODEC;
    }

    @Nullable
    @Override
    public class_2680 method_9605(class_1750 ctx) {
        return getRandomBlockState();
    }

    // Generates a random blockstate
    public class_2680 getRandomBlockState() {
        return this.method_9564().method_11657(field_10927, getRandomDirection());
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // field_10927 must be declared here, or method_11657 could not set it on the state at
        // placement.
        builder.method_11667(field_10927);
    }

    // Works as the roll of a die
    private class_2350 getRandomDirection() {
        class_2350[] directions = {class_2350.field_11036, class_2350.field_11043, class_2350.field_11034, class_2350.field_11035, class_2350.field_11039, class_2350.field_11033};
        // A new random source is created on each roll instead of using the world's.
        class_5819 rand = class_5819.method_43047();
        // The bounds passed are 0 and directions.length-1, which is 5 for these six directions.
        return directions[rand.method_39332(0, directions.length-1)];
    }

    @Override
    protected class_1799 method_9574(class_4538 world, class_2338 pos, class_2680 state, boolean includeData) {
        return new class_1799(ModItems.BIG_DIE);
    }
}
