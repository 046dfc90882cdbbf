// Stand-in for Minecraft's ProjectileEntity (intermediary class_1676).
package net.minecraft;

import java.util.UUID;
import java.util.function.Consumer;

import org.jetbrains.annotations.Nullable;

// A projectile keeps its owner and flies in a straight line; collisions are not searched for.
// The host's collision call is offered as collide(hit), which a test or run makes.
public abstract class class_1676 extends class_1297 implements class_8046 {
    @Nullable
    protected class_10583<class_1297> field_60558;

    protected class_1676(class_1299<? extends class_1676> type, class_1937 world) {
        super(type, world);
    }

    public void method_7432(@Nullable class_1297 owner) {
        this.field_60558 = owner == null ? null : new class_10583<>(owner);
    }

    @Nullable
    public class_1297 method_24921() {
        return field_60558 == null ? null : field_60558.getEntity();
    }

    public class_1297 method_37225() {
        class_1297 owner = method_24921();
        return owner != null ? owner : this;
    }

    // Spawns the projectile after letting the caller aim it.
    public static <T extends class_1676> T method_61553(T projectile, class_3218 world, class_1799 projectileStack, Consumer<T> beforeSpawn) {
        beforeSpawn.accept(projectile);
        world.method_8649(projectile);
        return projectile;
    }

    public void method_24919(class_1297 shooter, float pitch, float yaw, float roll, float speed, float divergence) {
        float rad = (float) (Math.PI / 180.0);
        float x = (float) (-Math.sin(yaw * rad) * Math.cos(pitch * rad));
        float y = (float) -Math.sin((pitch + roll) * rad);
        float z = (float) (Math.cos(yaw * rad) * Math.cos(pitch * rad));
        this.method_7485(x, y, z, speed, divergence);
        class_243 own = this.method_18798();
        class_243 shooterVelocity = shooter.method_18798();
        // Only the shooter's horizontal velocity is added. The real method also adds its vertical
        // velocity while the shooter is off the ground.
        this.method_18800(own.field_1352 + shooterVelocity.field_1352, own.field_1351, own.field_1350 + shooterVelocity.field_1350);
    }

    // Aims along (x, y, z) at the given speed; the divergence spread is not applied.
    public void method_7485(double x, double y, double z, float speed, float divergence) {
        double length = Math.sqrt(x * x + y * y + z * z);
        if (length < 1.0E-4) {
            this.method_18800(0.0, 0.0, 0.0);
            return;
        }
        class_243 velocity = new class_243(x / length * speed, y / length * speed, z / length * speed);
        this.method_18799(velocity);
        double horizontal = Math.sqrt(velocity.field_1352 * velocity.field_1352 + velocity.field_1350 * velocity.field_1350);
        this.method_36456((float) (Math.atan2(velocity.field_1352, velocity.field_1350) * 180.0 / Math.PI));
        this.method_36457((float) (Math.atan2(velocity.field_1351, horizontal) * 180.0 / Math.PI));
    }

    // Moves by the velocity each tick (no gravity, drag or collision search).
    @Override
    public void method_5773() {
        super.method_5773();
        class_243 velocity = method_18798();
        method_5814(method_23317() + velocity.field_1352, method_23318() + velocity.field_1351, method_23321() + velocity.field_1350);
    }

    // The host's collision entry point, for tests and runs.
    public void collide(class_239 hitResult) {
        this.method_7488(hitResult);
    }

    protected void method_7488(class_239 hitResult) {
        class_239.class_240 type = hitResult.method_17783();
        if (type == class_239.class_240.field_1331) {
            this.method_7454((class_3966) hitResult);
        } else if (type == class_239.class_240.field_1332) {
            this.method_24920((class_3965) hitResult);
        }
    }

    protected void method_7454(class_3966 entityHitResult) {
    }

    protected void method_24920(class_3965 blockHitResult) {
    }

    @Override
    protected void method_5749(class_11368 view) {
        String owner = view.method_71428("Owner", "");
        if (!owner.isEmpty()) {
            this.field_60558 = new class_10583<>(UUID.fromString(owner));
        }
    }

    @Override
    protected void method_5652(class_11372 view) {
        if (field_60558 != null) {
            view.method_71469("Owner", field_60558.method_66263().toString());
        }
    }
}
