/*
 * Two hooks on class_1646 act on players that have the BALANCE_CARD effect. The method_5992 hook
 * refuses their interaction. A hook at the end of method_5958 scans a 10-block area on each call
 * and keeps the brain memory field_39408 and the activity field_18599 in step with whether such a
 * player is nearby. The memory is set to true while any such player is present and erased once
 * none is.
 */
package net.garvovo.chancechoice.mixin;

import java.util.List;

import net.garvovo.chancechoice.effect.ModStatusEffects;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1299;
import net.minecraft.class_1646;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_3218;
import net.minecraft.class_3851;
import net.minecraft.class_3988;
import net.minecraft.class_4094;
import net.minecraft.class_4140;
import net.minecraft.class_4168;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1646.class)
public abstract class VillagerEntityMixin extends class_3988 implements class_4094, class_3851 {

    /**
     * Shadowed so the interaction hook can call the target's own method_20264.
     */
    @Shadow protected abstract void method_20264();

    /**
     * Needed only because the mixin extends class_3988; Mixin does not merge mixin constructors
     * into the target, so this constructor is never run for real villagers.
     */
    public VillagerEntityMixin(class_1299<? extends class_3988> entityType, class_1937 world) {
        super(entityType, world);
    }

    // Refuse interaction with players that have the Balance Card effect
    @Inject(method = "method_5992", at = @At("HEAD"), cancellable = true)
    private void chancechoice$interactMob(class_1657 player, class_1268 hand, CallbackInfoReturnable<class_1269> cir) {
        // Checked on every interaction, whichever hand is used.
        if (player.method_6059(ModStatusEffects.BALANCE_CARD)) {
            // method_20264 runs before the call is cancelled; the caller gets field_5812, the
            // result the villager gives after its own refusal.
            this.method_20264();
            cir.setReturnValue(class_1269.field_5812);
        }
    }

    // Each tick, check for players with the Balance Card effect nearby
    @Inject(method = "method_5958", at = @At("TAIL"))
    private void chancechoice$checkBalanceCard(class_3218 world, CallbackInfo ci) {
        class_1646 self = (class_1646)(Object)this;
        if (!(world instanceof class_3218)) return;

        // Uses the same 10-block radius as the look and targeting hooks.
        double radius = 10.0;
        List<class_1657> players = world.method_8390(
                class_1657.class,
                self.method_5829().method_1014(radius),
                p -> p.method_6059(ModStatusEffects.BALANCE_CARD)
        );

        if (!players.isEmpty()) {
            // Each write is guarded by a check, so repeated calls while a player stays near leave
            // the existing memory and activity as they are.
            if (!self.method_18868().method_18896(class_4140.field_39408)) {
                self.method_18868().method_18878(class_4140.field_39408, true);
            }
            if (!self.method_18868().method_18906(class_4168.field_18599)) {
                self.method_18868().method_24526(class_4168.field_18599);
            }
        } else {
            // Clear the memory if no Balance Card player is nearby
            if (self.method_18868().method_18896(class_4140.field_39408)) {
                // Erasing only when the memory is present means calls with nobody nearby make no
                // brain writes.
                self.method_18868().method_18875(class_4140.field_39408);
            }
        }
    }
}
