/*
 * A bow that needs no ammunition and wears out over time. Each release past a minimum draw fires a
 * newly made SUMMONED_ARROW and spends one point of the stack's SUMMONED_ITEM_DURABILITY
 * component. While the bow sits in a player's inventory and is not being drawn, the same component
 * also drops one point every Config.summonedItemBrightnessDecreaseTicks world ticks. At zero, the
 * stack breaks with a sound. Firing runs from the release through getPullProgress and method_57393
 * to createSummonedArrowEntity, with method_7763 aiming each arrow.
 */
package net.garvovo.chancechoice.item.custom;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.Predicate;

import net.garvovo.chancechoice.component.ModDataComponentTypes;
import net.garvovo.chancechoice.component.SummonedItemDurabilityComponent;
import net.garvovo.chancechoice.config.Config;
import net.garvovo.chancechoice.item.ModItems;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1665;
import net.minecraft.class_1676;
import net.minecraft.class_1753;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1839;
import net.minecraft.class_1890;
import net.minecraft.class_1937;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3468;

import org.jetbrains.annotations.Nullable;

public class SummonedBowItem extends class_1753 {

    public SummonedBowItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public boolean method_7840(class_1799 stack, class_1937 world, class_1309 user, int remainingUseTicks) {
        // Only players can fire it; any other user gets false.
        if (!(user instanceof class_1657 playerEntity)) return false;

        // Ticks drawn: the max use time minus the ticks that remain.
        int i = this.method_7881(stack, user) - remainingUseTicks;
        float f = getPullProgress(i);
        // Very short draws are ignored: 2 ticks gives a progress of about 0.07, while 3 ticks
        // gives about 0.108 and fires.
        if (f < 0.1) return false;

        // The projectile is always a new SUMMONED_ARROW stack, so the player's inventory is
        // neither searched nor consumed.
        List<class_1799> list = new ArrayList<>(List.of(new class_1799(ModItems.SUMMONED_ARROW)));
        if (world instanceof class_3218 serverWorld && !list.isEmpty()) {
            // Speed scales with the draw, reaching 3.0 at full draw, and only a full draw is
            // critical.
            this.method_57393(serverWorld, playerEntity, playerEntity.method_6058(), stack, list, f * 3.0F, 1.0F, f == 1.0F, null);
            SummonedItemDurabilityComponent durability = stack.method_58694(ModDataComponentTypes.SUMMONED_ITEM_DURABILITY);
            if (durability != null) {
                int current = durability.current();
                int total = durability.total();
                UUID uuid = durability.uuid();
                // Each shot costs one point unless method_68878 is true. At 0 the arrow still
                // flies, then the bow breaks. Starting from current 1, one shot leaves 0, and the
                // next shot fires and removes the bow.
                if (current > 0) {
                    if (!playerEntity.method_68878()) {
                    stack.method_57379(ModDataComponentTypes.SUMMONED_ITEM_DURABILITY,
                    new SummonedItemDurabilityComponent(current - 1, total, uuid));
                }
                } else {
                    world.method_8396(null, playerEntity.method_24515(), class_3417.field_26979, class_3419.field_15248, 1.0F, 1.0F);
                    stack.method_7934(1);
                }
            }
        }

        // The null player argument plays this to everyone nearby. Pitch is a random base of
        // 1/(1.2..1.6) plus half the draw progress.
        world.method_43128(
                null,
                playerEntity.method_23317(),
                playerEntity.method_23318(),
                playerEntity.method_23321(),
                class_3417.field_14600,
                class_3419.field_15248,
                1.0F,
                1.0F / (world.method_8409().method_43057() * 0.4F + 1.2F) + f * 0.5F
        );
        world.method_43128(null, playerEntity.method_23317(), playerEntity.method_23318(), playerEntity.method_23321(), class_3417.field_43154, class_3419.field_15248, 1.0F, 1.0F / (world.method_8409().method_43057() * 0.4F + 1.2F) + f * 0.5F);

        // Counts one use of this item in the player's statistics.
        playerEntity.method_7259(class_3468.field_15372.method_14956(this));
        return true;
    }

    /**
     * Eases the draw into 0..1: f = t/20, then (f^2 + 2f)/3, capped at 1. At 10 ticks, f = 0.5
     * gives about 0.417; at 20 ticks it reaches exactly 1.0.
     */
    public static float getPullProgress(int useTicks) {
        float f = (float)useTicks / 20.0F;
        f = (f * f + f * 2.0F) / 3.0F;
        if (f > 1.0F) {
            f = 1.0F;
        }

        return f;
    }

    @Override
    public int method_7881(class_1799 stack, class_1309 user) {
        // Use doesn't end on its own; the release decides the shot.
        return 72000;
    }

    @Override
    public class_1839 method_7853(class_1799 stack) {
        return class_1839.field_8953;
    }

    @Override
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        // Starting the use is all this does; the shot happens on release in method_7840.
        user.method_5998(hand);
        user.method_6019(hand);
        return class_1269.field_21466;
    }

    @Override
    public Predicate<class_1799> method_19268() {
        return field_18281;
    }

    @Override
    public int method_24792() {
        return 15;
    }

    protected void method_7763(class_1309 shooter, class_1676 projectile, int index, float speed, float divergence, float yaw, @Nullable class_1309 target) {
        // Aims along the shooter's pitch and yaw, with yaw offset by the spread angle, using the
        // given speed and divergence.
        projectile.method_24919(shooter, shooter.method_36455(), shooter.method_36454() + yaw, 0.0F, speed, divergence);
    }

    protected void method_57393(class_3218 world, class_1309 shooter, class_1268 hand, class_1799 stack, List<class_1799> projectiles, float speed, float divergence, boolean critical, @Nullable class_1309 target) {
        // f is a spread angle from class_1890.method_60118 with a base of 0. g spaces n
        // projectiles evenly across 2f, and h shifts even counts. For n = 3 and f = 10 the offsets
        // are 0, -10 and 10; for n = 2 they are 10 and -10. With the single arrow used here, g and
        // every k are 0.
        float f = class_1890.method_60118(world, stack, shooter, 0.0F);
        float g = projectiles.size() == 1 ? 0.0F : 2.0F * f / (float)(projectiles.size() - 1);
        float h = (float)((projectiles.size() - 1) % 2) * g / 2.0F;
        float i = 1.0F;

        for (int j = 0; j < projectiles.size(); j++) {
            class_1799 itemStack = projectiles.get(j);
            if (!itemStack.method_7960()) {
                float k = h + i * (float)((j + 1) / 2) * g;
                i = -i;
                // Copied into an effectively final variable for the lambda.
                int finalJ = j;
                class_1676 projectileEntity = this.createSummonedArrowEntity(world, shooter, itemStack, stack, critical);
                // The callback aims each projectile as it is spawned.
                class_1676.method_61553(projectileEntity, world, itemStack, projectile -> this.method_7763(shooter, projectile, finalJ, speed, divergence, k, target));
                // Stops the volley if the weapon stack was used up part way through.
                if (stack.method_7960()) {
                    break;
                }

            }
        }
    }

    protected class_1676 createSummonedArrowEntity(class_1937 world, class_1309 shooter, class_1799 arrowStack, class_1799 weaponStack, boolean critical) {
        // arrowStack must hold a SummonedArrowItem, or this cast throws ClassCastException.
        SummonedArrowItem summonedArrowItem = (SummonedArrowItem)(arrowStack.method_7909());
        class_1665 persistentProjectileEntity = summonedArrowItem.method_7702(world, arrowStack, shooter, weaponStack);
        if (critical) {
            persistentProjectileEntity.method_7439(true);
        }
        return persistentProjectileEntity;
    }

    @Override
    public void method_7888(class_1799 stack, class_3218 world, class_1297 entity, @Nullable class_1304 slot) {
        if (!(entity instanceof class_1657 player)) {
            return;
        }

        // An emptied stack drops its durability component and skips the rest of the tick.
        if (stack.method_7960()) {
            stack.method_57381(ModDataComponentTypes.SUMMONED_ITEM_DURABILITY);
            return;
        }

        // Decrease durability for the summoned item while it is not being drawn
        if (!world.method_8608() && !(player.method_6115() && player.method_6030() == stack)) {
            SummonedItemDurabilityComponent durability = stack.method_58694(ModDataComponentTypes.SUMMONED_ITEM_DURABILITY);
            if (durability != null) {
                int current = durability.current();
                int total = durability.total();
                UUID uuid = durability.uuid();
                if (current > 0) {
                    // Ticks interval check
                    if (world.method_75260() % Config.summonedItemBrightnessDecreaseTicks == 0) {
                        // Also skip if in creative mode
                        if (!player.method_68878()) {
                            stack.method_57379(ModDataComponentTypes.SUMMONED_ITEM_DURABILITY,
                                    new SummonedItemDurabilityComponent(current - 1, total, uuid));
                        }
                    }
                } else {
                    // At 0 the bow breaks on the next tick that gets here, whatever the interval.
                    world.method_8396(null, entity.method_24515(), class_3417.field_26979, class_3419.field_15248, 1.0F, 1.0F);
                    stack.method_7934(1);
                }
            }

        }

        // Inherited inventory ticking runs after the durability step.
        super.method_7888(stack, world, entity, slot);
    }


    @Override
    public boolean method_31567(class_1799 stack) {
        SummonedItemDurabilityComponent durability = stack.method_58694(ModDataComponentTypes.SUMMONED_ITEM_DURABILITY);
        // The bar appears as soon as any point has been spent.
        return durability != null && durability.current() < durability.total();
    }

    @Override
    public int method_31569(class_1799 stack) {
        SummonedItemDurabilityComponent durability = stack.method_58694(ModDataComponentTypes.SUMMONED_ITEM_DURABILITY);
        if (durability != null && durability.total() > 0) {
            // Bar length runs from 0 to 13: 30 of 60 gives 6.5, which rounds to 7.
            return Math.round(13.0f * durability.current() / durability.total());
        }
        return 0;
    }

    @Override
    public int method_31571(class_1799 stack) {
        SummonedItemDurabilityComponent durability = stack.method_58694(ModDataComponentTypes.SUMMONED_ITEM_DURABILITY);
        if (durability != null && durability.total() > 0) {
            // Picks a colour by quarter of the remaining share; for example, 0.6 falls in the 0.5
            // to 0.75 band and returns 0xFFFF00.
            float percent = (float) durability.current() / durability.total();

            // Brighter yellowish gradient
            if (percent >= 0.75f) return 0xDAA520; // Goldenrod
            if (percent >= 0.5f) return 0xFFFF00;  // Yellow
            if (percent >= 0.25f) return 0xFFFFFF; // White
            return 0x808080;                       // Gray
        }
        // Without the component the colour is white, though the bar is hidden in that case.
        return 0xFFFFFF;
    }

    /**
     * Durability writes change the stack's components on every shot and drain step. Returning true
     * only when the item itself changes keeps those writes from replaying the hand animation.
     */
    @Override
    public boolean allowComponentsUpdateAnimation(class_1657 player, class_1268 hand, class_1799 oldStack, class_1799 newStack) {
        // Only animate when the item itself changes
        return oldStack.method_7909() != newStack.method_7909();
    }

}
