/*
 * Intercepts method_18395 on class_1543 entities, which receives a candidate target. It makes the
 * call return false while the illager's current target is a BALANCE_CARD holder who is not its
 * method_49107 result.
 */
package net.garvovo.chancechoice.mixin;

import net.garvovo.chancechoice.effect.ModStatusEffects;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1543;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_3763;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1543.class)
public abstract class IllagerEntityMixin extends class_3763 {
	protected IllagerEntityMixin(class_1299<? extends class_3763> entityType, class_1937 world) {
		super(entityType, world);
	}

	@Inject(method = "method_18395", at = @At("HEAD"), cancellable = true)
	private void chancechoice$preventTarget(class_1309 target, CallbackInfoReturnable<Boolean> callbackInfoReturnable) {
		// Only candidates whose type is field_6097 are considered; all others go straight to the
		// original method.
		if (target.method_5864() != class_1299.field_6097) { return; }

		class_1543 attacker = (class_1543)(Object)this;
		// The effect check uses the illager's current target from method_5968, not the target
		// argument. A null or non-player current target therefore leaves the result alone, even
		// when the argument would qualify.
		class_1309 targetEntity = attacker.method_5968();

		if (targetEntity instanceof class_1657 player) {
			if (player.method_6059(ModStatusEffects.BALANCE_CARD) && attacker.method_49107() != player) {
				callbackInfoReturnable.setReturnValue(false);
			}
		}
	}
}
