/*
 * Keeps a set of linked player UUIDs and a lock flag for a chance table, saving both and reading
 * them back. Linking is refused while locked, and the lock is dropped whenever the set becomes
 * empty through unlinkPlayer or unlinkAll. Each mutator ends with method_5431. On the server, tick
 * sometimes spawns a particle above the table for each linked player who is online and close
 * enough.
 */
package net.garvovo.chancechoice.block.entity.custom;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;

import net.garvovo.chancechoice.block.entity.ModBlockEntities;
import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_4844;
import net.minecraft.server.MinecraftServer;

public class ChanceTableBlockEntity extends class_2586 {
    private final Set<UUID> linkedPlayers = new HashSet<>();
    private boolean locked = false;

    public ChanceTableBlockEntity(class_2338 pos, class_2680 state) {
        super(ModBlockEntities.CHANCE_TABLE_BE, pos, state);
    }
    /**
     * While locked this is a no-op. Linking an already linked UUID leaves the set unchanged but
     * still calls method_5431.
     */
    public void linkPlayer(class_3222 player) {
        if (this.locked) return;
        this.linkedPlayers.add(player.method_5667());
        this.method_5431();
    }
    public void setLocked(boolean locked) {
        this.locked = locked;
        this.method_5431();
    }
    public boolean isLocked() {
        return this.locked;
    }
    /**
     * Clearing the lock when the set empties means a table with no linked players is never left
     * locked. This also happens if the player was not linked and the set was already empty.
     */
    public void unlinkPlayer(class_3222 player)           {
        this.linkedPlayers.remove(player.method_5667());
        if (this.linkedPlayers.isEmpty()) {
            this.locked = false;
        }
        this.method_5431();
    }
    public void unlinkAll() {
        this.linkedPlayers.clear();
        this.locked = false;
        this.method_5431();
    }
    public boolean isLinked(class_3222 player) {
        return this.linkedPlayers.contains(player.method_5667());
    }
    /**
     * Returns the live set, not a copy. Changing it while tick iterates over it would throw
     * ConcurrentModificationException.
     */
    public Collection<UUID> getLinkedUUIDs() {
        return this.linkedPlayers;
    }
    /**
     * Players not found in the server's player list get the translated "unknown_player" text. The
     * order follows HashSet iteration, not link order, and toList gives an unmodifiable list.
     */
    public List<String> getLinkedPlayerNames(MinecraftServer server) {
        return this.linkedPlayers.stream()
                .map(uuid -> Optional.ofNullable(server.method_3760().method_14602(uuid))
                        .map(player -> player.method_5477().getString())
                        .orElse(class_2561.method_43471("block.chancechoice.chance_table.unknown_player").getString()))
                .toList();
    }

    public static void tick(class_1937 world, class_2338 pos, class_2680 state, ChanceTableBlockEntity blockEntity) {
        if (!(world instanceof class_3218 serverWorld)) return;
        // The rest of the tick runs only when method_39332(0, 20) returns 0, so particles appear
        // on a small random fraction of ticks.
        if (serverWorld.field_9229.method_39332(0, 20) != 0) return;
        for (UUID uuid : blockEntity.getLinkedUUIDs()) {
            class_3222 player = serverWorld.method_8503().method_3760().method_14602(uuid);
            if (player == null) continue;
            // Measured from the block center (+0.5 on each axis) and compared against 25.0.
            boolean inRange = player.method_5649(pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5) <= 25.0;
            if (inRange) {
                double x = pos.method_10263() + 0.5;
                // Adding 1.3 puts the particle 0.3 above the block's top face.
                double y = pos.method_10264() + 1.3;
                double z = pos.method_10260() + 0.5;
                // Shifting the random value by 0.5 centers the horizontal speed on zero, so 0.75
                // gives (0.75 − 0.5) × 0.2 = 0.05. The vertical speed below is not shifted and
                // does not go negative when the random value is non-negative.
                double xSpeed = (serverWorld.field_9229.method_43058() - 0.5) * 0.2;
                double ySpeed = serverWorld.field_9229.method_43058() * 0.2;
                double zSpeed = (serverWorld.field_9229.method_43058() - 0.5) * 0.2;
                // The player is passed as the first argument, so each in-range player gets a
                // separate single-particle call.
                serverWorld.method_14166(player, class_2398.field_11205, true, true, x, y, z, 1, xSpeed, ySpeed, zSpeed, 0.0);
            }
        }
    }

    /**
     * Writes every linked UUID into the "linked_players" list and writes the lock flag under
     * "locked".
     */
    @Override
    protected void method_11007(class_11372 view) {
        class_11372.class_11373<UUID> listAppender = view.method_71467("linked_players", class_4844.field_41525);
        for (UUID uuid : this.linkedPlayers) {
            listAppender.method_71484(uuid);
        }
        view.method_71472("locked", this.locked);
    }
    /**
     * The set is cleared before it is refilled, so a reload replaces the links instead of merging
     * with them. A missing "locked" reads as false, and a missing list leaves no links.
     */
    @Override
    protected void method_11014(class_11368 view) {
        this.locked = view.method_71433("locked", false);
        this.linkedPlayers.clear();
        view.method_71435("linked_players", class_4844.field_41525)
                .ifPresent(list -> list.forEach(this.linkedPlayers::add));
    }
}
