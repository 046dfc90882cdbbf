/*
 * Forces the method_6264 check of class_1361 to return false for mobs that are class_1543,
 * class_1584 or class_1634 and whose looked-for class is exactly class_1657. This happens when any
 * class_1657 with the BALANCE_CARD effect is in the mob's box, which is grown by
 * method_1014(10.0). Setting the return value on the cancellable callback skips the original
 * check; if no such player is found, the original check runs unchanged.
 */
package net.garvovo.chancechoice.mixin;

import java.util.List;

import net.garvovo.chancechoice.effect.ModStatusEffects;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1352;
import net.minecraft.class_1361;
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

@Mixin(class_1361.class)
public abstract class LookAtEntityGoalMixin<T extends class_1309> extends class_1352 {

    /**
     * Compared by identity with class_1657.class, so a goal built for a subclass of class_1657 is
     * not affected.
     */
    @Shadow @Final protected Class<? extends class_1309> field_6485;
    /**
     * The mob that owns this goal, used both for the type tests and as the centre of the search.
     */
    @Shadow @Final protected class_1308 field_6486;

    // These mobs don't look at players within 10 blocks who have the Balance Card effect
    @Inject(method = "method_6264", at = @At("HEAD"), cancellable = true)
    private void chancechoice$ignoreBalanceCard(CallbackInfoReturnable<Boolean> cir) {
        // isAssignableFrom on the runtime class also matches subclasses of class_1543.
        if (class_1543.class.isAssignableFrom(field_6486.getClass()) && field_6485 == class_1657.class) {
            // The search keeps only players that have the BALANCE_CARD effect.
            List<class_1657> players = field_6486.method_73183().method_8390(
                    class_1657.class,
                    field_6486.method_5829().method_1014(10.0),
                    p -> p.method_6059(ModStatusEffects.BALANCE_CARD)
            );
            // One matching player is enough to return false.
            if (!players.isEmpty()) {
                cir.setReturnValue(false);
            }
        }

		if (class_1584.class.isAssignableFrom(field_6486.getClass()) && field_6485 == class_1657.class) {
            List<class_1657> players = field_6486.method_73183().method_8390(
                    class_1657.class,
                    field_6486.method_5829().method_1014(10.0),
                    p -> p.method_6059(ModStatusEffects.BALANCE_CARD)
            );
            if (!players.isEmpty()) {
                cir.setReturnValue(false);
            }
        }

        // Each block can only set false, so the order of the three blocks does not change the
        // result.
        if (class_1634.class.isAssignableFrom(field_6486.getClass()) && field_6485 == class_1657.class) {
            List<class_1657> players = field_6486.method_73183().method_8390(
                    class_1657.class,
                    field_6486.method_5829().method_1014(10.0),
                    p -> p.method_6059(ModStatusEffects.BALANCE_CARD)
            );
            if (!players.isEmpty()) {
                cir.setReturnValue(false);
            }
        }
    }
}
