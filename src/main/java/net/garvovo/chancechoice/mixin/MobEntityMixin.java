/*
 * Cancels method_5980 on class_1308 before it runs when the given target is a class_1657 with
 * BALANCE_CARD and the mob is a class_1543, class_1634 or class_1584. The one exception is when
 * that player is what method_49107 returns for the mob. Null and non-player targets return early,
 * so the original method runs for them.
 */
package net.garvovo.chancechoice.mixin;

import net.garvovo.chancechoice.effect.ModStatusEffects;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1543;
import net.minecraft.class_1584;
import net.minecraft.class_1634;
import net.minecraft.class_1657;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1308.class)
public abstract class MobEntityMixin {

    @Inject(method = "method_5980", at = @At("HEAD"), cancellable = true)
    private void chancechoice$ignoreBalanceCardTarget(class_1309 target, CallbackInfo ci) {
        if (!(target instanceof class_1657 player)) return;
        if (!player.method_6059(ModStatusEffects.BALANCE_CARD)) return;

        class_1308 self = (class_1308)(Object)this;

        if (self instanceof class_1543 || self instanceof class_1634 || self instanceof class_1584) {
            // Targeting stays allowed for the player returned by method_49107
            if (self.method_49107() != player) {
                // Cancelling at the head leaves untouched whatever method_5980 would have changed.
                ci.cancel();
            }
        }
    }
}
