// Stand-in for Minecraft's ItemEntity (intermediary class_1542).
package net.minecraft;

import java.util.UUID;

import org.jetbrains.annotations.Nullable;

// A dropped stack. A player touching it takes the stack into the inventory once the pickup
// delay is over; the entity is removed when the whole stack was taken.
public class class_1542 extends class_1297 implements class_8046 {
    private static final class_2940<class_1799> STACK = class_2945.method_12791(class_1542.class, class_2943.field_13322);
    private static final int NEVER_PICKUP_DELAY = 32767;

    private int pickupDelay;
    @Nullable
    private UUID throwerUuid;

    public class_1542(class_1299<? extends class_1542> type, class_1937 world) {
        super(type, world);
    }

    public class_1542(class_1937 world, double x, double y, double z, class_1799 stack) {
        this(world, x, y, z, stack,
                world.method_8409().method_43058() * 0.2 - 0.1, 0.2, world.method_8409().method_43058() * 0.2 - 0.1);
    }

    public class_1542(class_1937 world, double x, double y, double z, class_1799 stack, double vx, double vy, double vz) {
        this(class_1299.field_6052, world);
        this.method_5814(x, y, z);
        this.method_18800(vx, vy, vz);
        this.method_6979(stack);
    }

    public class_1799 method_6983() {
        return this.method_5841().method_12789(STACK);
    }

    public void method_6979(class_1799 stack) {
        this.method_5841().method_12778(STACK, stack);
    }

    public void method_6982(int pickupDelay) {
        this.pickupDelay = pickupDelay;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        // No age is counted, so unlike Minecraft the item never despawns and never merges with
        // nearby items.
        if (pickupDelay > 0 && pickupDelay != NEVER_PICKUP_DELAY) {
            pickupDelay--;
        }
        if (this.method_6983().method_7960()) {
            this.method_31472();
        }
    }

    public void method_5694(class_1657 player) {
        // Unlike Minecraft, a set owner does not restrict who picks up, and no pickup animation or
        // statistic follows.
        if (this.method_73183().method_8608() || this.method_31481() || pickupDelay != 0) {
            return;
        }
        class_1799 stack = this.method_6983();
        int count = stack.method_7947();
        if (player.method_31548().method_7394(stack) && stack.method_7960()) {
            // As in the host, the taken stack keeps its count for whoever looks at it afterwards.
            this.method_31472();
            stack.method_7939(count);
        }
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        builder.method_56912(STACK, class_1799.field_8037);
    }

    @Override
    protected void method_5749(class_11368 view) {
        this.pickupDelay = view.method_71424("PickupDelay", 0);
        String thrower = view.method_71428("Thrower", "");
        this.throwerUuid = thrower.isEmpty() ? null : UUID.fromString(thrower);
    }

    @Override
    protected void method_5652(class_11372 view) {
        view.method_71465("PickupDelay", pickupDelay);
        if (throwerUuid != null) {
            view.method_71469("Thrower", throwerUuid.toString());
        }
    }
}
