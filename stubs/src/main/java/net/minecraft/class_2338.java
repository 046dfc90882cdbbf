// Stand-in for Minecraft's BlockPos (intermediary class_2338).
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public class class_2338 extends class_2382 {
    public class_2338(int x, int y, int z) {
        super(x, y, z);
    }

    public class_2338(class_2382 pos) {
        this(pos.method_10263(), pos.method_10264(), pos.method_10260());
    }

    public static class_2338 method_49638(class_2374 pos) {
        return new class_2338(class_3532.method_15357(pos.method_10216()), class_3532.method_15357(pos.method_10214()),
                class_3532.method_15357(pos.method_10215()));
    }

    public class_2338 method_10069(int dx, int dy, int dz) {
        // Always builds a new position, even for a zero offset, where the real add returns this
        // unchanged.
        return new class_2338(x + dx, y + dy, z + dz);
    }

    public class_2338 method_10093(class_2350 direction) {
        return method_10069(direction.method_10148(), direction.method_10164(), direction.method_10165());
    }

    public class_2338 method_10084() {
        return method_10069(0, 1, 0);
    }

    public class_2338 method_10074() {
        return method_10069(0, -1, 0);
    }

    public class_2338 method_10095() {
        return method_10069(0, 0, -1);
    }

    public class_2338 method_10072() {
        return method_10069(0, 0, 1);
    }

    public class_2338 method_10067() {
        return method_10069(-1, 0, 0);
    }

    public class_2338 method_10078() {
        return method_10069(1, 0, 0);
    }

    public class_243 method_46558() {
        return class_243.method_24953(this);
    }

    public class_243 method_61082() {
        return new class_243(x + 0.5, y, z + 0.5);
    }

    // Every position within the ranges around center, nearest (by Manhattan distance) first.
    public static Iterable<class_2338> method_25996(class_2338 center, int rangeX, int rangeY, int rangeZ) {
        if (rangeX < 0 || rangeY < 0 || rangeZ < 0) return Collections.emptyList();
        int maxDistance = rangeX + rangeY + rangeZ;
        int cx = center.x;
        int cy = center.y;
        int cz = center.z;
        return () -> new Iterator<>() {
            private int distance = -1;
            private Iterator<class_2338> shell = Collections.emptyIterator();

            @Override
            public boolean hasNext() {
                while (!shell.hasNext() && distance < maxDistance) {
                    shell = shell(++distance).iterator();
                }
                return shell.hasNext();
            }

            @Override
            public class_2338 next() {
                if (!hasNext()) throw new NoSuchElementException();
                return shell.next();
            }

            private List<class_2338> shell(int d) {
                List<class_2338> list = new ArrayList<>();
                int mx = Math.min(rangeX, d);
                for (int dx = -mx; dx <= mx; dx++) {
                    int restX = d - Math.abs(dx);
                    int my = Math.min(rangeY, restX);
                    for (int dy = -my; dy <= my; dy++) {
                        int dz = restX - Math.abs(dy);
                        if (dz > rangeZ) continue;
                        // Every position yielded is a new object here, unlike the real
                        // iterateOutwards, which hands out one mutable position and overwrites it
                        // on each step.
                        list.add(new class_2338(cx + dx, cy + dy, cz + dz));
                        if (dz != 0) list.add(new class_2338(cx + dx, cy + dy, cz - dz));
                    }
                }
                return list;
            }
        };
    }

    @Override
    public String toString() {
        return "BlockPos{x=" + x + ", y=" + y + ", z=" + z + "}";
    }

    public static class class_2339 extends class_2338 {
        public class_2339() {
            super(0, 0, 0);
        }

        public class_2339 method_10103(int x, int y, int z) {
            this.x = x;
            this.y = y;
            this.z = z;
            return this;
        }
    }
}
