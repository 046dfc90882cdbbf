/*
 * Model data-generation provider that adds no block state models and two item models. SUMMONED_BOW
 * goes through method_65446, and SUMMONED_ARROW goes through method_65442.
 */
package net.garvovo.chancechoice.datagen;

import net.garvovo.chancechoice.item.ModItems;
import net.fabricmc.fabric.api.client.datagen.v1.provider.FabricModelProvider;
import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.minecraft.class_4910;
import net.minecraft.class_4915;
import net.minecraft.class_4943;

// -------------------------------------------------------------------------
// Model generation
// -------------------------------------------------------------------------
public class ModModelProvider extends FabricModelProvider {
	public ModModelProvider(FabricDataOutput output) {
		super(output);
	}

	@Override
	public void generateBlockStateModels(class_4910 blockStateModelGenerator) {
	}

	@Override
	public void generateItemModels(class_4915 itemModelGenerator) {
		itemModelGenerator.method_65446(ModItems.SUMMONED_BOW);
		// The arrow call also passes the class_4943.field_22938 template, while the bow call takes
		// only the item.
		itemModelGenerator.method_65442(ModItems.SUMMONED_ARROW, class_4943.field_22938);
	}
}
