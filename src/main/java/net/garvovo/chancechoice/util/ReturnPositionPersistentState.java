/*
 * Keeps, in world saved data, one return position per player UUID: the dimension id, coordinates,
 * yaw and pitch. savePlayer records or overwrites a player's position and marks the data dirty so
 * it is written on the next save, and getPlayer reads it back. CODEC and TYPE let the game load
 * and store the whole map.
 */
package net.garvovo.chancechoice.util;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_10741;
import net.minecraft.class_18;
import net.minecraft.class_3222;
import net.minecraft.class_4284;
import net.minecraft.class_4844;

public class ReturnPositionPersistentState extends class_18 {

    private final Map<UUID, ReturnPosition> positions = new HashMap<>();

    public record ReturnPosition(String world, double x, double y, double z, float yaw, float pitch) {
        public static final Codec<ReturnPosition> CODEC = RecordCodecBuilder.create(inst -> inst.group(
                Codec.STRING.fieldOf("world").forGetter(ReturnPosition::world),
                Codec.DOUBLE.fieldOf("x").forGetter(ReturnPosition::x),
                Codec.DOUBLE.fieldOf("y").forGetter(ReturnPosition::y),
                Codec.DOUBLE.fieldOf("z").forGetter(ReturnPosition::z),
                Codec.FLOAT.fieldOf("yaw").forGetter(ReturnPosition::yaw),
                Codec.FLOAT.fieldOf("pitch").forGetter(ReturnPosition::pitch)
        ).apply(inst, ReturnPosition::new));
    }

    public ReturnPositionPersistentState() {
    }

    public void savePlayer(class_3222 player) {
        ReturnPosition pos = new ReturnPosition(
                player.method_51469().method_27983().method_29177().toString(),
                player.method_23317(), player.method_23318(), player.method_23321(),
                player.method_36454(), player.method_36455()
        );
        positions.put(player.method_5667(), pos);
        // Without marking dirty, the new entry would not be written to disk.
        this.method_80();
    }

    public ReturnPosition getPlayer(UUID uuid) {
        // Returns null for a player with no saved position.
        return positions.get(uuid);
    }

    public static final Codec<ReturnPositionPersistentState> CODEC = RecordCodecBuilder.create(inst -> inst.group(
            Codec.unboundedMap(class_4844.field_41525, ReturnPosition.CODEC)
                    .fieldOf("positions")
                    .forGetter(storage -> storage.positions)
    ).apply(inst, positions -> {
        ReturnPositionPersistentState state = new ReturnPositionPersistentState();
        state.positions.putAll(positions);
        return state;
    }));

    /**
     * New saves start from the empty constructor; existing data is read through CODEC.
     */
    public static final class_10741<ReturnPositionPersistentState> TYPE = new class_10741<>(
            "chancechoice_return_positions",
            ReturnPositionPersistentState::new,
            CODEC,
            class_4284.field_19212
    );
}
