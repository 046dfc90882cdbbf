/*
 * Serves as the Fabric data generator entry point, creating one pack and registering two providers
 * on it.
 */
package net.garvovo.chancechoice;

import net.garvovo.chancechoice.datagen.ModBlockLootTableProvider;
import net.garvovo.chancechoice.datagen.ModModelProvider;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;

public class ChanceChoiceDataGenerator implements DataGeneratorEntrypoint {
	@Override
	public void onInitializeDataGenerator(FabricDataGenerator fabricDataGenerator) {
		// The pack writes the block loot tables and the item models.
		FabricDataGenerator.Pack pack = fabricDataGenerator.createPack();
		// Constructor references hand creation over to the pack, which builds each provider itself
		// when generation runs.
		pack.addProvider(ModBlockLootTableProvider::new);
		pack.addProvider(ModModelProvider::new);
	}
}
