/*
 * Carries a coin or die item in the tracked slot ITEM and bounces. Block hits reflect the velocity
 * off the hit face and entity hits reverse it, both scaled by RESTITUTION. On each method_7488
 * call it plays tag-dependent sounds and sprays eight particles. Once the velocity falls below
 * DEATH_VELOCITY it removes itself, spawning a ThrownChanceItemEntity with the owner and getSides
 * when dropItem is set.
 */
package net.garvovo.chancechoice.entity;

import net.garvovo.chancechoice.item.ModItems;
import net.garvovo.chancechoice.util.ModTags;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1542;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_239;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3532;
import net.minecraft.class_3856;
import net.minecraft.class_3857;
import net.minecraft.class_3965;
import net.minecraft.class_3966;

public class ChanceItemProjectileEntity extends class_3857 implements class_3856 {
    /**
     * Synced item slot, created in the static block and defaulting to COIN_COPPER; the sounds,
     * getSides, method_7495 and any dropped item all read it rather than the stack field.
     */
    private static final class_2940<class_1799> ITEM;

    private class_1799 stack;
    /**
     * Both bounce overrides keep the velocity's length and then scale it by 0.5, so speed halves
     * per bounce. For example 0.4 goes to 0.2, 0.1, 0.05 and then 0.025, and only 0.025 is below
     * DEATH_VELOCITY because the check uses a strict less-than.
     */
    private static final float RESTITUTION = 0.5f;
    private static final float DEATH_VELOCITY = 0.05f;
    /**
     * Only the four-argument constructor sets this, so an entity built from type and world alone
     * never spawns a ThrownChanceItemEntity.
     */
    private boolean dropItem = false;

    public ChanceItemProjectileEntity(class_1299<? extends ChanceItemProjectileEntity> entityType, class_1937 world) {
        super(entityType, world);
    }

    public ChanceItemProjectileEntity(class_1937 world, class_1309 owner, class_1799 stack, boolean dropItem) {
        super(ModEntities.THROWN_CHANCE_ITEM_PROJECTILE, owner, world, stack);
        this.dropItem = dropItem;
        this.stack = stack;
    }

    @Override
    protected void method_7488(class_239 hitResult) {
        // Both values are read before super.method_7488, so particleVelocity is the velocity at
        // the hit, not whatever the superclass call leaves behind.
        class_1937 world = this.method_73183();
        class_243 particleVelocity = this.method_18798();
        super.method_7488(hitResult);

        if (!world.method_8608()) {
            // Same log volume as the big die, but read after super.method_7488.
            float soundVolume = (float) Math.log(Math.abs(method_18798().method_1033()) + 1);

            // The two tag checks are independent, so an item in both COINS and DICE plays both
            // sounds and one in neither plays none.
            if (this.getTrackedItem().method_31573(ModTags.Items.COINS)) {
                world.method_43128(null,method_23317(), method_23318(), method_23321(), class_3417.field_14627, class_3419.field_15254, soundVolume, 1f / (world.method_8409().method_43057() * 0.4f + 0.8f));
            }

            if (this.getTrackedItem().method_31573(ModTags.Items.DICE)) {
                world.method_43128(null,method_23317(), method_23318(), method_23321(), class_3417.field_15145, class_3419.field_15254, soundVolume, 1f / (world.method_8409().method_43057() * 0.4f + 0.8f));
            }
        }

        // Removal needs method_8608 to be false, and the particle loop below still runs afterwards
        // in the same call.
        if (this.method_18798().method_1033() < DEATH_VELOCITY && !world.method_8608()) {
            if (this.dropItem) {
                // Passes the tracked item, method_24921 as owner, and getSides, which
                // ThrownChanceItemEntity uses to pick a flip or a roll.
                class_1542 itemEntity = new ThrownChanceItemEntity(world, this.method_23317(), this.method_23318(), this.method_23321(), this.getTrackedItem(), this.method_24921(), getSides());
                world.method_8649(itemEntity);
            }
            world.method_8421(this, (byte)3);
            this.method_31472();
        }

        // Scales method_1029 of the captured velocity by -0.25, flipping its direction so the
        // particles move back along the path.
        particleVelocity = particleVelocity.method_1029().method_1021(-0.25d);

        // Each of the eight particles gets its own angle, spanning [0, 2π) when method_43057 lies
        // in [0, 1). It is offset by 0.25 times method_15374 on x and method_15362 on z, and all
        // eight share one velocity; this loop runs whatever method_8608 returns.
        for (int i = 0; i < 8; i++) {
            float angle = this.field_5974.method_43057() * 2f * (float) Math.PI;
            float spread = 0.25f;

            float spreadX = class_3532.method_15374(angle) * spread;
            float spreadZ = class_3532.method_15362(angle) * spread;

            world.method_8406(class_2398.field_11215, this.method_23317() + spreadX, this.method_23318(), this.method_23321() + spreadZ, particleVelocity.field_1352, particleVelocity.field_1351, particleVelocity.field_1350);
        }
    }

    @Override
    protected void method_24920(class_3965 blockHitResult) {
        // Super runs first, so the velocity it leaves is the one reflected.
        super.method_24920(blockHitResult);
        // Reflect the velocity off the hit face and damp it
        class_243 velocity = this.method_18798();
        class_243 normal = class_243.method_24954(blockHitResult.method_17780().method_62675());
        // Computes v - 2(v·n)n; e.g. for v = (1, -2, 0) and unit normal n = (0, 1, 0), v·n = -2
        // gives (1, 2, 0), and RESTITUTION makes it (0.5, 1, 0).
        class_243 reflected = velocity.method_1020(normal.method_1021(2.0 * velocity.method_1026(normal)));
        this.method_18799(reflected.method_1021(RESTITUTION));
    }

    @Override
    protected void method_7454(class_3966 entityHitResult) {
        super.method_7454(entityHitResult);
        // Entity hits reverse the whole velocity rather than reflecting it; e.g. (0.4, 0, 0)
        // becomes (-0.2, 0, 0).
        this.method_18799(this.method_18798().method_1021(-RESTITUTION));
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        super.method_5693(builder);
        // The COIN_COPPER default stays until method_16940 writes another stack.
        builder.method_56912(ITEM, new class_1799(ModItems.COIN_COPPER));
    }

    @Override
    protected class_1792 method_16942() {
        return ModItems.BIG_DIE;
    }

    @Override
    public void method_16940(class_1799 stack) {
        // Whatever is written here decides the sounds, getSides and any dropped item.
        this.method_5841().method_12778(ITEM, stack);
    }

    private class_1799 getTrackedItem() {
        return this.method_5841().method_12789(ITEM);
    }

    public class_1799 method_7495() {
        return this.getTrackedItem();
    }

    /**
     * Maps the tracked item to a face count by identity. The five coins give 2, each die its own
     * number, and both D_TEN variants 10. Any other item falls back to 6.
     */
    public int getSides() {
        if (this.getTrackedItem().method_7909() == ModItems.COIN_COPPER || this.getTrackedItem().method_7909() == ModItems.COIN_IRON || this.getTrackedItem().method_7909() == ModItems.COIN_GOLDEN || this.getTrackedItem().method_7909() == ModItems.COIN_DIAMOND || this.getTrackedItem().method_7909() == ModItems.COIN_NETHERITE) {
            return 2;
        } else if (this.getTrackedItem().method_7909() == ModItems.D_FOUR) {
            return 4;
        } else if (this.getTrackedItem().method_7909() == ModItems.D_SIX) {
            return 6;
        } else if (this.getTrackedItem().method_7909() == ModItems.D_EIGHT) {
            return 8;
        } else if (this.getTrackedItem().method_7909() == ModItems.D_TEN || this.getTrackedItem().method_7909() == ModItems.D_TEN_AMETHYST) {
            return 10;
        } else if (this.getTrackedItem().method_7909() == ModItems.D_TWELVE) {
            return 12;
        } else if (this.getTrackedItem().method_7909() == ModItems.D_TWENTY) {
            return 20;
        } else if (this.getTrackedItem().method_7909() == ModItems.D_HUNDRED) {
            return 100;
        }

        return 6;
    }

    static {
        // The static block runs before any constructor, so ITEM exists when method_5693 registers
        // its default.
        ITEM = class_2945.method_12791(ChanceItemProjectileEntity.class, class_2943.field_13322);
    }
}
