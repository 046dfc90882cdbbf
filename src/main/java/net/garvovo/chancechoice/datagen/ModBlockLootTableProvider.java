/*
 * Generates block loot tables during data generation. method_10379 adds an entry for CHANCE_TABLE
 * through method_46025, and one for BIG_DIE_BLOCK through method_46006, which pairs that block
 * with the BIG_DIE item.
 */
package net.garvovo.chancechoice.datagen;

import java.util.concurrent.CompletableFuture;

import net.garvovo.chancechoice.block.ModBlocks;
import net.garvovo.chancechoice.item.ModItems;
import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricBlockLootTableProvider;
import net.minecraft.class_7225;

public class ModBlockLootTableProvider extends FabricBlockLootTableProvider {
    public ModBlockLootTableProvider(FabricDataOutput dataOutput, CompletableFuture<class_7225.class_7874> registryLookup) {
        super(dataOutput, registryLookup);
    }

    @Override
    public void method_10379() {
        method_46025(ModBlocks.CHANCE_TABLE);
        method_46006(ModBlocks.BIG_DIE_BLOCK, ModItems.BIG_DIE);
    }
}
