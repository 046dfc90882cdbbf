// Stand-in for Minecraft's EntityType (intermediary class_1299).
package net.minecraft;

import org.jetbrains.annotations.Nullable;

// An entity type keeps its factory and size, and can create its entities.
// The vanilla types the mod names are registered under minecraft:<name> when this class loads.
public class class_1299<T extends class_1297> {
    public static final class_1299<class_1657> field_6097 = vanilla("player",
            class_1300.<class_1657>method_5903((type, world) -> null, class_1311.field_17715).method_17687(0.6f, 1.8f));
    public static final class_1299<class_1542> field_6052 = vanilla("item",
            class_1300.<class_1542>method_5903(class_1542::new, class_1311.field_17715).method_17687(0.25f, 0.25f));
    public static final class_1299<class_1548> field_6046 = vanilla("creeper",
            class_1300.<class_1548>method_5903(class_1548::new, class_1311.field_6302).method_17687(0.6f, 1.7f));
    public static final class_1299<class_1545> field_6099 = vanilla("blaze",
            class_1300.<class_1545>method_5903(class_1545::new, class_1311.field_6302).method_17687(0.6f, 1.8f));
    public static final class_1299<class_1498> field_6139 = vanilla("horse",
            class_1300.<class_1498>method_5903(class_1498::new, class_1311.field_6294).method_17687(1.3964844f, 1.6f));
    public static final class_1299<class_1493> field_6055 = vanilla("wolf",
            class_1300.<class_1493>method_5903(class_1493::new, class_1311.field_6294).method_17687(0.6f, 0.85f));
    public static final class_1299<class_1639> field_6076 = vanilla("wither_skeleton",
            class_1300.<class_1639>method_5903(class_1639::new, class_1311.field_6302).method_17687(0.7f, 2.4f));
    public static final class_1299<class_1528> field_6119 = vanilla("wither",
            class_1300.<class_1528>method_5903(class_1528::new, class_1311.field_6302).method_17687(0.9f, 3.5f));

    private final class_4049<T> factory;
    private final float width;
    private final float height;
    private final class_5321<class_1299<?>> key;

    private class_1299(class_4049<T> factory, float width, float height, class_5321<class_1299<?>> key) {
        this.factory = factory;
        this.width = width;
        this.height = height;
        this.key = key;
    }

    private static <T extends class_1297> class_1299<T> vanilla(String name, class_1300<T> builder) {
        class_2960 id = class_2960.method_60656(name);
        return class_2378.method_10230(class_7923.field_41177, id,
                builder.method_5905(class_5321.method_29179(class_7924.field_41266, id)));
    }

    @Nullable
    public T method_5883(class_1937 world, class_3730 reason) {
        // The reason is ignored and there is no feature-flag check, which the game makes before
        // calling the factory.
        return factory.method_18451(this, world);
    }

    public float method_17685() {
        return width;
    }

    public float method_17686() {
        return height;
    }

    @Override
    public String toString() {
        return "EntityType[" + (key == null ? "?" : key.method_29177()) + "]";
    }

    @FunctionalInterface
    public interface class_4049<T extends class_1297> {
        @Nullable
        T method_18451(class_1299<T> type, class_1937 world);
    }

    /**
     * Only factory and size are kept; fire immunity, tracking range and the game's other builder
     * settings are absent.
     */
    public static class class_1300<T extends class_1297> {
        private final class_4049<T> factory;
        private float width = 0.6f;
        private float height = 1.8f;

        private class_1300(class_4049<T> factory) {
            this.factory = factory;
        }

        /**
         * The spawn group is dropped here; the game keeps it for spawn caps.
         */
        public static <T extends class_1297> class_1300<T> method_5903(class_4049<T> factory, class_1311 spawnGroup) {
            return new class_1300<>(factory);
        }

        public class_1300<T> method_17687(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public class_1299<T> method_5905(class_5321<class_1299<?>> key) {
            return new class_1299<>(factory, width, height, key);
        }
    }
}
