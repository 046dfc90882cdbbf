// Stand-in for Minecraft's TrackedData (intermediary class_2940).
package net.minecraft;

// A key into an entity's data tracker; compared by identity.
public final class class_2940<T> {
    private final int id;

    public class_2940(int id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return "<entity data: " + id + ">";
    }
}
