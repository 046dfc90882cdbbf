// Stand-in for Minecraft's World (intermediary class_1937).
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

import net.minecraft.server.MinecraftServer;

// Blocks live in a map from position to state (air where nothing is set), block entities in a
// second map, entities in a list. Sounds, particles and game events do nothing.
public abstract class class_1937 implements class_4538 {
    public static final class_5321<class_1937> field_25179 = class_5321.method_29179(class_7924.field_41223, class_2960.method_60656("overworld"));
    public static final class_5321<class_1937> field_25181 = class_5321.method_29179(class_7924.field_41223, class_2960.method_60656("the_end"));

    public final class_5819 field_9229 = class_5819.method_43047();
    private final class_5321<class_1937> registryKey;
    private final boolean isClient;
    private final class_6880<class_2874> dimensionEntry;
    private final class_12205 environmentAttributes = new class_12205(this);
    private final class_8109 damageSources = new class_8109();
    private final Map<class_2338, class_2680> blockStates = new HashMap<>();
    private final Map<class_2338, class_2586> blockEntities = new LinkedHashMap<>();
    private final List<class_1297> entities = new ArrayList<>();
    protected long time;
    protected long timeOfDay;

    protected class_1937(class_5321<class_1937> registryKey, boolean isClient, class_6880<class_2874> dimensionEntry) {
        this.registryKey = registryKey;
        this.isClient = isClient;
        this.dimensionEntry = dimensionEntry;
    }

    public class_5321<class_1937> method_27983() {
        return registryKey;
    }

    public boolean method_8608() {
        return isClient;
    }

    public class_5819 method_8409() {
        return field_9229;
    }

    /**
     * This always returns null, even for a world built as a server world. The game's server world
     * returns its running server, so code that reaches for the server, its commands or its data
     * gets null here.
     */
    public MinecraftServer method_8503() {
        return null;
    }

    public class_5455 method_30349() {
        // Every world returns the same shared registry set, rather than the registries of its own
        // server.
        return class_5455.BUILTIN;
    }

    public class_6880<class_2874> method_40134() {
        return dimensionEntry;
    }

    public class_2874 method_8597() {
        return dimensionEntry.comp_349();
    }

    public class_8109 method_48963() {
        return damageSources;
    }

    public class_12205 method_75728() {
        return environmentAttributes;
    }

    @Override
    public int method_31607() {
        return method_8597().minY();
    }

    @Override
    public int method_31605() {
        return method_8597().height();
    }

    // ---- time ----

    public long method_75260() {
        return time;
    }

    public long method_8532() {
        return timeOfDay;
    }

    // Day is the first 13000 ticks of each 24000-tick day.
    public boolean method_8530() {
        return Math.floorMod(timeOfDay, 24000L) < 13000L;
    }

    public boolean method_23886() {
        return !method_8530();
    }

    // ---- blocks ----

    private static class_2338 key(class_2338 pos) {
        return new class_2338(pos.method_10263(), pos.method_10264(), pos.method_10260());
    }

    public class_2680 method_8320(class_2338 pos) {
        class_2680 state = blockStates.get(key(pos));
        // Any position that was never set reads as plain air, even below the bottom or above the
        // top. The game's world gives void air outside its height range.
        return state != null ? state : class_2246.field_10124.method_9564();
    }

    // Sets the state; a block entity is dropped when its block changes and made for a block
    // that has one. Returns false when nothing changed.
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        // The flags are ignored. Unlike the game, no neighbour or shape updates, no block added or
        // replaced callbacks and no client sync happen, whatever bits are passed.
        class_2338 at = key(pos);
        class_2680 old = method_8320(at);
        if (old == state) return false;
        if (state.method_26215()) blockStates.remove(at);
        else blockStates.put(at, state);
        class_2586 be = blockEntities.get(at);
        if (be != null && old.method_26204() != state.method_26204()) {
            be.method_11012();
            blockEntities.remove(at);
            be = null;
        }
        if (be == null && state.method_26204() instanceof class_2237 provider) {
            class_2586 created = provider.method_10123(at, state);
            if (created != null) method_8438(created);
        }
        return true;
    }

    public boolean method_8501(class_2338 pos, class_2680 state) {
        return method_8652(pos, state, 3);
    }

    // Removes the block. Drops are not made: the loot engine is not rebuilt.
    public boolean method_8651(class_2338 pos, boolean drop, class_1297 breakingEntity) {
        if (method_8320(pos).method_26215()) return false;
        return method_8652(pos, class_2246.field_10124.method_9564(), 3);
    }

    public class_2586 method_8321(class_2338 pos) {
        return blockEntities.get(key(pos));
    }

    public void method_8438(class_2586 blockEntity) {
        class_2338 at = key(blockEntity.method_11016());
        blockEntity.method_31662(this);
        blockEntity.method_10996();
        class_2586 old = blockEntities.put(at, blockEntity);
        if (old != null && old != blockEntity) old.method_11012();
    }

    // Highest position above a block matching the heightmap type, or the bottom when the column is empty.
    public int method_8624(class_2902.class_2903 type, int x, int z) {
        int top = method_31607();
        for (Map.Entry<class_2338, class_2680> e : blockStates.entrySet()) {
            class_2338 p = e.getKey();
            if (p.method_10263() == x && p.method_10260() == z && type.method_16135().test(e.getValue())) {
                top = Math.max(top, p.method_10264() + 1);
            }
        }
        return top;
    }

    // Runs the ticker of every block entity whose block provides one.
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void tickBlockEntities() {
        for (class_2586 be : new ArrayList<>(blockEntities.values())) {
            if (be.method_11015()) continue;
            class_2680 state = method_8320(be.method_11016());
            if (state.method_26204() instanceof class_2237 provider) {
                class_5558 ticker = provider.method_31645(this, state, (class_2591) be.method_11017());
                if (ticker != null) ticker.tick(this, be.method_11016(), state, be);
            }
        }
    }

    // ---- entities ----

    public boolean method_8649(class_1297 entity) {
        // This returns true even when the entity is already in the list. The game's server world
        // refuses an entity whose UUID is already loaded and returns false.
        if (!entities.contains(entity)) entities.add(entity);
        return true;
    }

    // Entities that are still in the world (discarded ones are left out).
    public List<class_1297> getEntities() {
        entities.removeIf(class_1297::method_31481);
        return new ArrayList<>(entities);
    }

    public void removeEntity(class_1297 entity) {
        entities.remove(entity);
    }

    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (class_1297 e : getEntities()) {
            if (type.isInstance(e)) {
                T t = type.cast(e);
                if (e.method_5829().method_994(box) && predicate.test(t)) found.add(t);
            }
        }
        return found;
    }

    public List<? extends class_1657> method_18456() {
        List<class_1657> players = new ArrayList<>();
        for (class_1297 e : getEntities()) {
            if (e instanceof class_1657 p) players.add(p);
        }
        return players;
    }

    public class_1657 method_18470(UUID uuid) {
        for (class_1657 p : method_18456()) {
            if (p.method_5667().equals(uuid)) return p;
        }
        return null;
    }

    // ---- effects that do nothing here ----

    public void method_43128(class_1657 source, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
    }

    public void method_8396(class_1657 source, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
    }

    public void method_45447(class_1657 source, class_2338 pos, class_3414 sound, class_3419 category) {
    }

    public void method_8465(class_1297 source, double x, double y, double z, class_6880<class_3414> sound, class_3419 category,
                            float volume, float pitch, long seed) {
    }

    public void method_8406(class_2394 particle, double x, double y, double z, double vx, double vy, double vz) {
    }

    public void method_8421(class_1297 entity, byte status) {
    }

    public void method_43276(class_6880<class_5712> event, class_2338 pos, class_5712.class_7397 emitter) {
    }
}
