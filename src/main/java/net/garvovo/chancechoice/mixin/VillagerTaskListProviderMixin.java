/*
 * Appends a PanicIfBalanceCardTask at priority 1 to the task list that method_19025 of class_4129
 * returns for a profession, so every list built there carries the task. The task gets 1.5 times
 * the passed speed; for example, 0.5 becomes 0.75.
 */
package net.garvovo.chancechoice.mixin;

import com.google.common.collect.ImmutableList;
import com.mojang.datafixers.util.Pair;

import net.garvovo.chancechoice.util.PanicIfBalanceCardTask;
import net.minecraft.class_1646;
import net.minecraft.class_3852;
import net.minecraft.class_4129;
import net.minecraft.class_6880;
import net.minecraft.class_7893;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_4129.class)
public class VillagerTaskListProviderMixin {

    @Inject(method = "method_19025", at = @At("RETURN"), cancellable = true)
    private static void addBalanceCardPanic(
            class_6880<class_3852> profession,
            float speed,
            CallbackInfoReturnable<ImmutableList<Pair<Integer, ? extends class_7893<? super class_1646>>>> cir
    ) {
        // The returned list is an ImmutableList, so a new list is built from it rather than
        // changing it in place.
        ImmutableList<Pair<Integer, ? extends class_7893<? super class_1646>>> original = cir.getReturnValue();
        ImmutableList.Builder<Pair<Integer, ? extends class_7893<? super class_1646>>> builder = ImmutableList.builder();

        // The original tasks keep their order and priorities, and the new pair goes last.
        builder.addAll(original);

        // Add custom panic task
        Pair<Integer, ? extends class_7893<? super class_1646>> panicPair =
                Pair.of(1, new PanicIfBalanceCardTask<>(speed * 1.5F));
        builder.add(panicPair);

        // Replacing the return value at RETURN hands the extended list to the caller in place of
        // the original.
        cir.setReturnValue(builder.build());
    }
}
