/*
 * Before a click on the creative screen is handled, checks whether it hit the shadowed slot
 * field_2889 with action field_7794. If so, it walks the player's inventory, and for each stack
 * tagged ModTags.Items.SUMMONED it removes SUMMONED_ITEM_DURABILITY and calls method_7934(1). ci
 * is never cancelled, so the original click handling still runs afterwards.
 */
package net.garvovo.chancechoice.mixin;

import net.garvovo.chancechoice.component.ModDataComponentTypes;
import net.garvovo.chancechoice.util.ModTags;
import net.fabricmc.fabric.api.client.itemgroup.v1.FabricCreativeInventoryScreen;
import net.minecraft.class_1661;
import net.minecraft.class_1713;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_465;
import net.minecraft.class_481;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_481.class)
public abstract class CreativeInventoryScreenMixin extends class_465<class_481.class_483> implements FabricCreativeInventoryScreen {
	/**
	 * Shadows the screen's own slot field, so the test below compares against that exact slot by
	 * identity.
	 */
	@Shadow private class_1735 field_2889;

	public CreativeInventoryScreenMixin(class_481.class_483 screenHandler, class_1661 playerInventory, class_2561 text) {
		super(screenHandler, playerInventory, text);
	}

	@Inject(at = @At("HEAD"), method = "method_2383", cancellable = true)
	private void updatedOnMouseClick(class_1735 slot, int slotId, int button, class_1713 actionType, CallbackInfo ci) {
		if (slot == this.field_2889 && actionType == class_1713.field_7794) {
			// clear summoned item durability from every summoned stack in the inventory
			for (class_1799 itemStack : super.field_22787.field_1724.method_31548()) {
				// The tag test picks out summoned stacks; any other stack in the inventory is left
				// as it is.
				if (itemStack.method_31573(ModTags.Items.SUMMONED)) {
					itemStack.method_57381(ModDataComponentTypes.SUMMONED_ITEM_DURABILITY);
					itemStack.method_7934(1);
				}
			}
		}
	}
}
