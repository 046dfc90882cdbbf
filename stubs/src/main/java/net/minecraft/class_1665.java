// Stand-in for Minecraft's PersistentProjectileEntity (intermediary class_1665).
package net.minecraft;

import org.jetbrains.annotations.Nullable;

// An arrow-like projectile: sticks in the block it hits, calls method_7450 on a living target it
// hits and is then removed.
public abstract class class_1665 extends class_1676 {
    public class_1666 field_7572 = class_1666.field_7592;
    private boolean inGround;
    private boolean critical;

    protected class_1665(class_1299<? extends class_1665> type, class_1937 world) {
        super(type, world);
    }

    protected class_1665(class_1299<? extends class_1665> type, double x, double y, double z, class_1937 world, class_1799 stack,
            @Nullable class_1799 shotFrom) {
        // The stack and shotFrom arguments are ignored in this stub. Minecraft's constructor keeps
        // a copy of the arrow stack, which is what the projectile gives back when picked up, and a
        // copy of the weapon it was shot from.
        this(type, world);
        this.method_5814(x, y, z);
    }

    protected class_1665(class_1299<? extends class_1665> type, class_1309 owner, class_1937 world, class_1799 stack,
            @Nullable class_1799 shotFrom) {
        this(type, owner.method_23317(), owner.method_23318() + owner.method_5751() - 0.1, owner.method_23321(), world, stack, shotFrom);
        this.method_7432(owner);
    }

    @Override
    public void method_7432(@Nullable class_1297 owner) {
        super.method_7432(owner);
        if (owner instanceof class_1657 player) {
            this.field_7572 = player.method_31549().field_7477 ? class_1666.field_7594 : class_1666.field_7593;
        }
    }

    protected abstract class_1799 method_57314();

    public void method_7439(boolean critical) {
        this.critical = critical;
    }

    public boolean method_7443() {
        return critical;
    }

    public boolean method_65059() {
        return inGround;
    }

    @Override
    public void method_5773() {
        if (inGround) {
            // A stuck projectile does not move; it only ages.
            this.method_18800(0.0, 0.0, 0.0);
        }
        super.method_5773();
    }

    @Override
    protected void method_24920(class_3965 blockHitResult) {
        super.method_24920(blockHitResult);
        class_243 pos = blockHitResult.method_17784();
        this.method_5814(pos.field_1352, pos.field_1351, pos.field_1350);
        this.method_18800(0.0, 0.0, 0.0);
        this.inGround = true;
    }

    // Damage is not computed; the living target gets the on-hit call and the projectile is removed.
    @Override
    protected void method_7454(class_3966 entityHitResult) {
        super.method_7454(entityHitResult);
        if (entityHitResult.method_17782() instanceof class_1309 living) {
            this.method_7450(living);
        }
        this.method_31472();
    }

    protected void method_7450(class_1309 target) {
    }

    /**
     * In this stub no tracked data is registered. Minecraft's projectile registers its flags, such
     * as critical, and its pierce level here.
     */
    @Override
    protected void method_5693(class_2945.class_9222 builder) {
    }

    @Override
    protected void method_5749(class_11368 view) {
        super.method_5749(view);
        this.field_7572 = class_1666.values()[view.method_71424("pickup", 0)];
        this.critical = view.method_71433("crit", false);
        this.inGround = view.method_71433("inGround", false);
    }

    @Override
    protected void method_5652(class_11372 view) {
        super.method_5652(view);
        view.method_71465("pickup", field_7572.ordinal());
        view.method_71472("crit", critical);
        view.method_71472("inGround", inGround);
    }

    public enum class_1666 {
        field_7592,  // DISALLOWED
        field_7593,  // ALLOWED
        field_7594   // CREATIVE_ONLY
    }
}
