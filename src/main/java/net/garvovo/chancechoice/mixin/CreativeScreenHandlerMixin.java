/*
 * Before the creative handler sets a new cursor stack, removes SUMMONED_ITEM_DURABILITY from the
 * current cursor stack when four conditions hold: the client player's method_68878 check passes,
 * the current stack is tagged SUMMONED, the new stack is empty, and the last click was not outside
 * the screen bounds. The bounds flag is read by reflection from the open screen, field_1755, cast
 * to class_481.
 */
package net.garvovo.chancechoice.mixin;

import net.garvovo.chancechoice.ChanceChoiceMod;
import net.garvovo.chancechoice.component.ModDataComponentTypes;
import net.garvovo.chancechoice.util.ModTags;
import net.minecraft.class_1703;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_3917;
import net.minecraft.class_481;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_481.class_483.class)
public abstract class CreativeScreenHandlerMixin extends class_1703 {
	@Shadow public abstract class_1799 method_34255();

	public CreativeScreenHandlerMixin(@Nullable class_3917<?> type, int syncId) {
		super(type, syncId);
	}

	@Inject(at = @At("HEAD"), method = "method_34254", cancellable = true)
	private void updatedSetCursorStack(class_1799 stack, CallbackInfo ci) {
		// The conditions are tested left to right, so the reflective lookup only runs once the
		// cheaper checks have passed. The component is removed from the old cursor stack before
		// the original method replaces it.
		if (class_310.method_1551().field_1724.method_68878() && method_34255().method_31573(ModTags.Items.SUMMONED) && stack.method_7960() && !getIfLastClickOutsideBounds()) {
			// reset last summoned item if gone
			method_34255().method_57381(ModDataComponentTypes.SUMMONED_ITEM_DURABILITY);
		}
	}

	@Unique
	public boolean getIfLastClickOutsideBounds() {
		try {
			java.lang.reflect.Field lastClickField = class_481.class.getDeclaredField("lastClickOutsideBounds");

			// Needed because the field is private; without it, get throws IllegalAccessException,
			// which would land in the catch.
			lastClickField.setAccessible(true);

			return (boolean) lastClickField.get((class_481) class_310.method_1551().field_1755);
		} catch (Exception e) {
			ChanceChoiceMod.LOGGER.info("getIfLastClickOutsideBounds failed!");
		}

		return false;
	}
}
