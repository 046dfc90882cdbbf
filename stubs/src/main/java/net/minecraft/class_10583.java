// Stand-in for Minecraft's LazyEntityReference (intermediary class_10583).
package net.minecraft;

import java.util.UUID;

import org.jetbrains.annotations.Nullable;

// Keeps an entity's UUID and, when known, the entity itself.
public final class class_10583<T extends class_1297> {
    private final UUID uuid;
    @Nullable
    private final T entity;

    public class_10583(T entity) {
        this.uuid = entity.method_5667();
        this.entity = entity;
    }

    public class_10583(UUID uuid) {
        this.uuid = uuid;
        this.entity = null;
    }

    public UUID method_66263() {
        return uuid;
    }

    // The entity this reference was made from, or null when only the UUID is known.
    @Nullable
    public T getEntity() {
        return entity;
    }
}
