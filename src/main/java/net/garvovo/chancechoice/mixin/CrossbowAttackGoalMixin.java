/*
 * Hooks the start check of class_1383 goals. The goal refuses to start when the shadowed mob
 * field_6593 is a class_1543, class_1584 or class_1634 currently aimed at a player with the
 * BALANCE_CARD effect. The exception is when that player is the mob's method_49107 result.
 */
package net.garvovo.chancechoice.mixin;

import net.garvovo.chancechoice.effect.ModStatusEffects;
import net.minecraft.class_1352;
import net.minecraft.class_1383;
import net.minecraft.class_1543;
import net.minecraft.class_1584;
import net.minecraft.class_1588;
import net.minecraft.class_1603;
import net.minecraft.class_1634;
import net.minecraft.class_1657;
import net.minecraft.class_3745;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1383.class)
public abstract class CrossbowAttackGoalMixin<T extends class_1588 & class_1603 & class_3745> extends class_1352 {
	/**
	 * Shadows the goal's own mob field, giving typed access to its target and method_49107 without
	 * a cast.
	 */
	@Shadow @Final private T field_6593;

	@Inject(method = "method_6264", at = @At("HEAD"), cancellable = true)
	private void chancechoice$ignoreBalanceCardRanged(CallbackInfoReturnable<Boolean> callbackInfoReturnable) {
		// Reads the mob's current target through method_5968; a null or non-player target leaves
		// the original check untouched.
		if (this.field_6593.method_5968() instanceof class_1657 player) {
			if (player.method_6059(ModStatusEffects.BALANCE_CARD) && (this.field_6593 instanceof class_1543 || this.field_6593 instanceof class_1584 || this.field_6593 instanceof class_1634)) {
				if (this.field_6593.method_49107() != player) {
					callbackInfoReturnable.setReturnValue(false);
				}
			}
		}
	}
}
