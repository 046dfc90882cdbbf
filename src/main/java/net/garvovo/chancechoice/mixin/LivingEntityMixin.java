/*
 * Takes over method_6116 of class_1309 at its head, but only when both the old and the new
 * class_1799 are in the SUMMONED tag; in that case the original body is always cancelled, so only
 * this code runs. Identical stacks, or a set field_5953 flag, end the call with no effects.
 * Otherwise the method_8465 call and the method_32876 event each fire only if the two
 * SUMMONED_ITEM_DURABILITY uuids differ. Any other pair of stacks falls through to the original
 * method.
 */
package net.garvovo.chancechoice.mixin;

import net.garvovo.chancechoice.component.ModDataComponentTypes;
import net.garvovo.chancechoice.util.ModTags;
import net.minecraft.class_10192;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_5712;
import net.minecraft.class_9334;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Replaces the equip handling when one summoned item is swapped for another: the equip
 * sound and game event only fire when the summoned item's UUID changes.
 */
@Mixin(class_1309.class)
public class LivingEntityMixin {

    @Inject(method = "method_6116", at = @At("HEAD"), cancellable = true)
    private void chancechoice$cancelSummonedEquipSound(class_1304 slot, class_1799 oldStack, class_1799 newStack, CallbackInfo ci) {
        class_1309 livingEntity = (class_1309)(Object)this;

        // If either stack is outside the tag, the hook returns without cancelling and the original
        // method body runs as usual.
        if (!oldStack.method_31573(ModTags.Items.SUMMONED) || !newStack.method_31573(ModTags.Items.SUMMONED)) return;
        // Cancelling here drops every equip effect for these swaps, not only the sound.
        if (class_1799.method_31577(oldStack, newStack) || livingEntity.field_5953) {
            ci.cancel();
            return;
        }

        // The equippable component may be null, in which case the sound is skipped and the event
        // falls back to field_45787. Both uuid comparisons read SUMMONED_ITEM_DURABILITY from both
        // stacks, so both stacks are expected to carry that component.
        class_10192 equippableComponent = newStack.method_58694(class_9334.field_54196);

        // Only play the sound when the UUID differs (re-draw)
        if (!livingEntity.method_5701() && equippableComponent != null && slot == equippableComponent.comp_3174()
                && !oldStack.method_58694(ModDataComponentTypes.SUMMONED_ITEM_DURABILITY).uuid().equals(newStack.method_58694(ModDataComponentTypes.SUMMONED_ITEM_DURABILITY).uuid())) {
            livingEntity.method_73183().method_8465(
                    (class_1297)null,
                    livingEntity.method_23317(), livingEntity.method_23318(), livingEntity.method_23321(),
                    livingEntity.method_66667(slot, newStack, equippableComponent),
                    livingEntity.method_5634(), 1.0F, 1.0F,
                    livingEntity.field_5974.method_43055()
            );
        }

        // Only emit the game event when the UUID changes (re-draw)
        if (livingEntity.method_44201(slot) && !oldStack.method_58694(ModDataComponentTypes.SUMMONED_ITEM_DURABILITY).uuid().equals(newStack.method_58694(ModDataComponentTypes.SUMMONED_ITEM_DURABILITY).uuid()))
            livingEntity.method_32876(equippableComponent != null ? class_5712.field_28739 : class_5712.field_45787);

        // Reached whenever both stacks are summoned and not skipped above, so the original method
        // never runs for such swaps.
        ci.cancel();
    }
}
