// Stand-in for Minecraft's TrackedData (intermediary class_2940).
package net.minecraft;

// A key into an entity's data tracker; compared by identity.
public final class class_2940<T> {
    private final int id;
    private final class_2941<T> handler;

    public class_2940(int id, class_2941<T> handler) {
        this.id = id;
        this.handler = handler;
    }

    public int method_12713() {
        return id;
    }

    public class_2941<T> method_12712() {
        return handler;
    }

    @Override
    public String toString() {
        return "<entity data: " + id + ">";
    }
}
