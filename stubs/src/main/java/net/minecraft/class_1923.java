// Stand-in for Minecraft's ChunkPos (intermediary class_1923).
package net.minecraft;

/**
 * Only the start, centre and origin positions are offered here. The game's packed-long form and
 * its other helpers are absent.
 */
public class class_1923 {
    public final int field_9181;
    public final int field_9180;

    public class_1923(int x, int z) {
        this.field_9181 = x;
        this.field_9180 = z;
    }

    public int method_8326() {
        return field_9181 << 4;
    }

    public int method_8328() {
        return field_9180 << 4;
    }

    public class_2338 method_8323() {
        return new class_2338(method_8326(), 0, method_8328());
    }

    public class_2338 method_33943(int y) {
        return new class_2338(method_8326() + 7, y, method_8328() + 7);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_1923 c && field_9181 == c.field_9181 && field_9180 == c.field_9180;
    }

    @Override
    public int hashCode() {
        return 31 * field_9181 + field_9180;
    }

    @Override
    public String toString() {
        return "[" + field_9181 + ", " + field_9180 + "]";
    }
}
