// Stand-in for Minecraft's Entity (intermediary class_1297).
package net.minecraft;

import java.util.List;
import java.util.UUID;

import com.mojang.serialization.Codec;

import org.jetbrains.annotations.Nullable;

// Plain entity state: position, velocity, rotation, world, UUID, age, fire and removal.
// No physics: tick() only ages the entity and burns off fire.
public abstract class class_1297 {
    private static final Codec<List<Double>> DOUBLES = Codec.list(Codec.DOUBLE, 3, 3);
    private static final Codec<List<Float>> FLOATS = Codec.list(Codec.FLOAT, 2, 2);

    private final class_1299<?> type;
    private class_1937 world;
    private double x;
    private double y;
    private double z;
    private class_243 velocity = new class_243(0.0, 0.0, 0.0);
    private float yaw;
    private float pitch;
    private UUID uuid;
    private final class_2945 dataTracker;
    private boolean removed;
    private int fireTicks;
    private boolean glowing;
    private boolean sneaking;
    private boolean silent;

    // Protected in the host; widened (accesswidener).
    public boolean field_5953 = true;
    public final class_5819 field_5974 = class_5819.method_43047();
    public int field_6012;

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
        // Uses raw random bits, without the version 4 and variant bits the game sets on its random
        // UUIDs.
        this.uuid = new UUID(field_5974.method_43055(), field_5974.method_43055());
        class_2945.class_9222 builder = new class_2945.class_9222(this);
        this.method_5693(builder);
        this.dataTracker = builder.method_56914();
    }

    protected abstract void method_5693(class_2945.class_9222 builder);

    public class_2945 method_5841() {
        return dataTracker;
    }

    public class_1299<?> method_5864() {
        return type;
    }

    public class_1937 method_73183() {
        return world;
    }

    public void method_5773() {
        field_6012++;
        field_5953 = false;
        if (fireTicks > 0) {
            fireTicks--;
        }
    }

    // Position

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    public class_243 method_73189() {
        return new class_243(x, y, z);
    }

    public class_2338 method_24515() {
        return new class_2338(method_31477(), method_31478(), method_31479());
    }

    public int method_31477() {
        return (int) Math.floor(x);
    }

    public int method_31478() {
        return (int) Math.floor(y);
    }

    public int method_31479() {
        return (int) Math.floor(z);
    }

    public void method_5814(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public class_238 method_5829() {
        double w = type == null ? 0.6 : type.method_17685() / 2.0;
        double h = type == null ? 1.8 : type.method_17686();
        return new class_238(x - w, y, z - w, x + w, y + h, z + w);
    }

    public float method_5751() {
        return (type == null ? 1.8f : type.method_17686()) * 0.85f;
    }

    public double method_5858(class_1297 other) {
        return method_5649(other.x, other.y, other.z);
    }

    public double method_5649(double x, double y, double z) {
        double dx = this.x - x;
        double dy = this.y - y;
        double dz = this.z - z;
        return dx * dx + dy * dy + dz * dz;
    }

    // Velocity and rotation

    public class_243 method_18798() {
        return velocity;
    }

    public void method_18799(class_243 velocity) {
        this.velocity = velocity;
    }

    public void method_18800(double x, double y, double z) {
        this.velocity = new class_243(x, y, z);
    }

    public float method_36454() {
        return yaw;
    }

    public float method_36455() {
        return pitch;
    }

    public void method_36456(float yaw) {
        this.yaw = yaw;
    }

    public void method_36457(float pitch) {
        this.pitch = pitch;
    }

    // Identity

    public UUID method_5667() {
        return uuid;
    }

    public String method_5845() {
        return uuid.toString();
    }

    public void method_5826(UUID uuid) {
        this.uuid = uuid;
    }

    public String method_5820() {
        return uuid.toString();
    }

    // State flags

    public boolean method_5809() {
        return fireTicks > 0 && !method_5753();
    }

    public void method_20803(int fireTicks) {
        this.fireTicks = fireTicks;
    }

    public boolean method_5753() {
        // Always false here; the game reads fire immunity from the entity type, so blazes and
        // withers, for example, are immune there.
        return false;
    }

    // Fluids are not simulated: an entity is in lava when its block is the lava block.
    public boolean method_5771() {
        return world != null && world.method_8320(method_24515()).method_27852(class_2246.field_10164);
    }

    public boolean method_5777(class_6862<class_3611> fluidTag) {
        return fluidTag == class_3486.field_15518 && method_5771();
    }

    public void method_5834(boolean glowing) {
        this.glowing = glowing;
    }

    public boolean method_5715() {
        return sneaking;
    }

    public void method_5660(boolean sneaking) {
        this.sneaking = sneaking;
    }

    public boolean method_5701() {
        return silent;
    }

    public class_3419 method_5634() {
        return class_3419.field_15254;
    }

    /**
     * Does nothing here; the game emits the event at the entity's position so that listeners such
     * as sculk sensors receive it.
     */
    public void method_32876(class_6880<class_5712> event) {
    }

    // Removal

    public void method_31472() {
        this.removed = true;
    }

    public boolean method_31481() {
        return removed;
    }

    // Moves the entity to the target world and position, then runs the target's transition.
    @Nullable
    public class_1297 method_5731(class_5454 target) {
        class_3218 destination = target.comp_2820();
        // The same object moves between worlds here; in the game a move to another world makes a
        // new entity of the same type, copies the data over and removes the old one, so callers
        // get a different object back.
        if (destination != world) {
            if (world != null) {
                world.removeEntity(this);
            }
            this.world = destination;
            destination.method_8649(this);
        }
        method_5814(target.comp_2821().field_1352, target.comp_2821().field_1351, target.comp_2821().field_1350);
        method_18799(target.comp_2822());
        method_36456(target.comp_2823());
        method_36457(target.comp_2824());
        target.comp_2864().onTransition(this);
        return this;
    }

    // The column's surface above the given position.
    public class_2338 method_14245(class_3218 world, class_2338 pos) {
        int top = world.method_8624(class_2902.class_2903.field_13203, pos.method_10263(), pos.method_10260());
        return new class_2338(pos.method_10263(), Math.max(top, pos.method_10264()), pos.method_10260());
    }

    // Saved data

    public void method_5651(class_11368 view) {
        view.method_71426("UUID", Codec.STRING).ifPresent(id -> this.uuid = UUID.fromString(id));
        view.method_71426("Pos", DOUBLES).ifPresent(p -> method_5814(p.get(0), p.get(1), p.get(2)));
        view.method_71426("Motion", DOUBLES).ifPresent(v -> method_18800(v.get(0), v.get(1), v.get(2)));
        view.method_71426("Rotation", FLOATS).ifPresent(r -> {
            this.yaw = r.get(0);
            this.pitch = r.get(1);
        });
        this.fireTicks = view.method_71424("Fire", 0);
        this.glowing = view.method_71433("Glowing", false);
        this.method_5749(view);
    }

    /**
     * Writes fewer keys than the game, which also saves air, fall distance, on-ground, custom
     * name, silent, tags and more.
     */
    public void method_5647(class_11372 view) {
        // Stored as a string here; the game stores the UUID as an array of four ints.
        view.method_71469("UUID", uuid.toString());
        view.method_71468("Pos", DOUBLES, List.of(x, y, z));
        view.method_71468("Motion", DOUBLES, List.of(velocity.field_1352, velocity.field_1351, velocity.field_1350));
        view.method_71468("Rotation", FLOATS, List.of(yaw, pitch));
        view.method_71465("Fire", fireTicks);
        view.method_71472("Glowing", glowing);
        this.method_5652(view);
    }

    protected abstract void method_5749(class_11368 view);

    protected abstract void method_5652(class_11372 view);
}
