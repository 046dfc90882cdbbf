/*
 * Hooks the start check method_6264 of class_1400 goals. class_1543, class_1584 and class_1634
 * mobs then decline a player target who has the BALANCE_CARD effect, unless that player is the
 * mob's method_49107 result. The three type checks are independent, and setting the return value
 * to false cancels the original method.
 */
package net.garvovo.chancechoice.mixin;

import net.garvovo.chancechoice.effect.ModStatusEffects;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1400;
import net.minecraft.class_1543;
import net.minecraft.class_1584;
import net.minecraft.class_1634;
import net.minecraft.class_1657;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1400.class)
public abstract class ActiveTargetGoalMixin<E extends class_1308> {
	@Inject(method = "method_6264", at = @At("HEAD"), cancellable = true)
	private void chancechoice$ignoreBalanceCard(CallbackInfoReturnable<Boolean> callbackInfoReturnable) {
		// The mixin class is not a subtype of class_1400, so this is cast through Object to reach
		// the goal's fields.
		class_1400<?> goal = (class_1400<?>)(Object)this;

		if (goal.field_6660 instanceof class_1543 illager) {
			// field_6664 is read at HEAD, before the original method body runs. When it is not a
			// player, the original check runs unchanged.
			class_1309 target = goal.field_6664;

			if (target instanceof class_1657 player) {
				// The exemption compares identity with method_49107, so a mob for which that
				// returns this same player may still target them.
				if (player.method_6059(ModStatusEffects.BALANCE_CARD) && illager.method_49107() != player) {
					callbackInfoReturnable.setReturnValue(false);
				}
			}
		}

		if (goal.field_6660 instanceof class_1584 ravager) {
			class_1309 target = goal.field_6664;

			if (target instanceof class_1657 player) {
				if (player.method_6059(ModStatusEffects.BALANCE_CARD) && ravager.method_49107() != player) {
					callbackInfoReturnable.setReturnValue(false);
				}
			}
		}

		if (goal.field_6660 instanceof class_1634 vex) {
			class_1309 target = goal.field_6664;

			if (target instanceof class_1657 player) {
				if (player.method_6059(ModStatusEffects.BALANCE_CARD) && vex.method_49107() != player) {
					callbackInfoReturnable.setReturnValue(false);
				}
			}
		}
	}
}
