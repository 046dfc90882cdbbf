/*
 * After method_5959 finishes, adds two goals to each class_1439. One is a target goal at priority
 * 1 in field_6185 that scans a box around the golem for a player with BALANCE_CARD. The other is a
 * class_1366 goal at priority 2 in field_6201. method_5973 is also forced to true for field_6097
 * so that type is accepted.
 */
package net.garvovo.chancechoice.mixin;

import net.garvovo.chancechoice.effect.ModStatusEffects;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1366;
import net.minecraft.class_1405;
import net.minecraft.class_1439;
import net.minecraft.class_1657;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1439.class)
public class IronGolemEntityMixin {
	/**
	 * The TAIL injection adds these goals after the ones that method_5959 registers, alongside
	 * them in the same selectors.
	 */
	@Inject(method = "method_5959", at = @At("TAIL"))
	private void addBalanceCardTargetGoal(CallbackInfo callbackInfo) {
		class_1439 golem = (class_1439)(Object)this;

		// target goal at priority 1
		golem.field_6185.method_6277(1, new class_1405(golem, true) {
			// Set by method_6264 and read by method_6269, so the start check must run before start
			// for the chosen player to be used.
			private class_1309 target;

			@Override
			public boolean method_6264() {
				// Searches the golem's bounding box grown by 10 in every direction and takes the
				// first player in the returned list that has the effect. The e -> true filter
				// accepts every player.
				for (class_1657 player : golem.method_73183().method_8390(class_1657.class, golem.method_5829().method_1014(10.0), e -> true)) {
					if (player.method_6059(ModStatusEffects.BALANCE_CARD)) {
						this.target = player;

						return true;
					}
				}

				return false;
			}

			@Override
			public void method_6269() {
				// method_5980 is called before super.method_6269, so the chosen player is already
				// set when the parent start logic runs.
				golem.method_5980(this.target);

				super.method_6269();
			}
		});

		// melee attack at priority 2
		golem.field_6201.method_6277(2, new class_1366(golem, 1.0, true));
	}

	@Inject(method = "method_5973", at = @At("HEAD"), cancellable = true)
	private void allowTargetWithBalanceCard(class_1299<?> entityType, CallbackInfoReturnable<Boolean> callbackInfoReturnable) {
		// The answer is forced only for field_6097; every other type still goes through the
		// original method.
		if (entityType == class_1299.field_6097) {
			callbackInfoReturnable.setReturnValue(true);
		}
	}
}
