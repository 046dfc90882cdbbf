package net.garvovo.chancechoice;

import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;

public class ChanceChoiceDataGenerator implements DataGeneratorEntrypoint {
	@Override
	public void onInitializeDataGenerator(FabricDataGenerator fabricDataGenerator) {
		// Only creates an empty pack; no providers are added, so a data run writes nothing from
		// this mod.
		fabricDataGenerator.createPack();
	}
}
