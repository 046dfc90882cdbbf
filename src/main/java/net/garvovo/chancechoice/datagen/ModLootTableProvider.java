/*
 * Block loot table provider for Fabric data generation: the constructor hands the data output and
 * the pending registry lookup to the base class, and the generation hook defines no tables.
 */
package net.garvovo.chancechoice.datagen;

import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricBlockLootTableProvider;
import net.minecraft.class_7225;

// -------------------------------------------------------------------------
// Loot table generation
// -------------------------------------------------------------------------
public class ModLootTableProvider extends FabricBlockLootTableProvider {
	public ModLootTableProvider(FabricDataOutput dataOutput,
			CompletableFuture<class_7225.class_7874> registryLookup) {
		super(dataOutput, registryLookup);
	}

	@Override
	public void method_10379() {
	}
}
