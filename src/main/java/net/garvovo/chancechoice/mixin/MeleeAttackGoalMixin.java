/*
 * Makes the start check method_6264 of class_1366 return false under three conditions together.
 * The mob's target from method_5968 must be a class_1657 with the BALANCE_CARD effect. The mob
 * must be a class_1543, class_1634 or class_1584. That player must not be what method_6065 returns
 * for the mob. In every other case the original check runs.
 */
package net.garvovo.chancechoice.mixin;

import net.garvovo.chancechoice.effect.ModStatusEffects;
import net.minecraft.class_1309;
import net.minecraft.class_1314;
import net.minecraft.class_1366;
import net.minecraft.class_1543;
import net.minecraft.class_1584;
import net.minecraft.class_1634;
import net.minecraft.class_1657;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1366.class)
public abstract class MeleeAttackGoalMixin {

    /**
     * The class_1314 mob running this goal, whose target and type decide the outcome.
     */
    @Shadow @Final protected class_1314 field_6503;

    // Intercept the goal's start check
    @Inject(method = "method_6264", at = @At("HEAD"), cancellable = true)
    private void chancechoice$ignoreBalanceCardMelee(CallbackInfoReturnable<Boolean> cir) {
        // A null target fails the instanceof pattern below, so nothing changes for it.
        class_1309 target = field_6503.method_5968();
        if (target instanceof class_1657 player && player.method_6059(ModStatusEffects.BALANCE_CARD)) {
            // Check which mob type
            if (field_6503 instanceof class_1543 || field_6503 instanceof class_1634 || field_6503 instanceof class_1584) {
                // Still allow the attack if the player is this mob's attacker
                if (field_6503.method_6065() != player) {
                    cir.setReturnValue(false);
                }
            }
        }
    }
}
