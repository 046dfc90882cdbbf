// Stand-in for Minecraft's Block (intermediary class_2248).
package net.minecraft;

public class class_2248 extends class_4970 implements class_1935 {
    protected final class_2689<class_2248, class_2680> field_10647;
    private final class_2680 defaultState;

    public class_2248(class_4970.class_2251 settings) {
        super(settings);
        class_2689.class_2690<class_2248, class_2680> builder = new class_2689.class_2690<>(this);
        method_9515(builder);
        this.field_10647 = builder.build(class_2680::new);
        this.defaultState = field_10647.method_11664();
    }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
    }

    public class_2689<class_2248, class_2680> method_9595() {
        return field_10647;
    }

    public final class_2680 method_9564() {
        return defaultState;
    }

    public class_2680 method_9605(class_1750 ctx) {
        return method_9564();
    }

    // Called by the host when a player breaks the block; the return value is the state that was broken.
    public class_2680 method_9576(class_1937 world, class_2338 pos, class_2680 state, class_1657 player) {
        // Only returns the state; Minecraft's also spawns break particles and emits a
        // block-destroy game event.
        return state;
    }

    // The block item registered under the same id, or air when there is none.
    @Override
    public class_1792 method_8389() {
        class_2960 id = class_7923.field_41175.method_10221(this);
        class_1792 item = id == null ? null : class_7923.field_41178.method_63535(id);
        return item != null ? item : class_1802.field_8162;
    }

    @SuppressWarnings("unchecked")
    public class_6880.class_6883<class_2248> method_40142() {
        return (class_6880.class_6883<class_2248>) class_7923.field_41175.method_47983(this);
    }

    // Spawns the stack as an item entity just outside the given face of the block.
    public static void method_36992(class_1937 world, class_2338 pos, class_2350 direction, class_1799 stack) {
        // No tile-drops game-rule check, random scatter or velocity here, unlike Minecraft.
        if (world.method_8608() || stack.method_7960()) return;
        double x = pos.method_10263() + 0.5 + 0.5 * direction.method_10148();
        double y = pos.method_10264() + 0.5 + 0.5 * direction.method_10164();
        double z = pos.method_10260() + 0.5 + 0.5 * direction.method_10165();
        world.method_8649(new class_1542(world, x, y, z, stack));
    }

    @Override
    public String toString() {
        return "Block{" + class_7923.field_41175.method_10221(this) + "}";
    }
}
