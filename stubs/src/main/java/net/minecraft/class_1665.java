// Stand-in for Minecraft's PersistentProjectileEntity (intermediary class_1665).
package net.minecraft;

import org.jetbrains.annotations.Nullable;

// An arrow-like projectile: sticks in the block it hits, calls method_7450 on a living target it
// hits and is then removed, and can be picked up by a player according to field_7572.
public abstract class class_1665 extends class_1676 {
    public class_1666 field_7572 = class_1666.field_7592;
    private class_1799 stack;
    @Nullable
    private class_1799 weapon;
    private boolean inGround;
    private boolean critical;

    protected class_1665(class_1299<? extends class_1665> type, class_1937 world) {
        super(type, world);
        this.stack = this.method_57314();
    }

    protected class_1665(class_1299<? extends class_1665> type, double x, double y, double z, class_1937 world, class_1799 stack,
            @Nullable class_1799 shotFrom) {
        this(type, world);
        this.stack = stack.method_7972();
        this.weapon = shotFrom == null ? null : shotFrom.method_7972();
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

    protected class_1799 method_7445() {
        return stack.method_7972();
    }

    @Nullable
    public class_1799 method_59958() {
        return weapon;
    }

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

    // A player touching a landed projectile picks it up if field_7572 allows it.
    @Override
    public void method_5694(class_1657 player) {
        if (this.method_73183().method_8608() || !inGround || this.method_31481()) {
            return;
        }
        boolean pickedUp = switch (field_7572) {
            case field_7593 -> player.method_31548().method_7394(this.method_7445());
            case field_7594 -> player.method_31549().field_7477;
            default -> false;
        };
        if (pickedUp) {
            this.method_31472();
        }
    }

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
