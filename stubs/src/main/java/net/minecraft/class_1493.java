// Stand-in for Minecraft's WolfEntity (intermediary class_1493).
package net.minecraft;

public class class_1493 extends class_1314 {
    // COLLAR_COLOR (a dye index), VARIANT and SOUND_VARIANT
    public static final class_2940<Integer> field_6950 = class_2945.method_12791(class_1493.class, class_2943.field_13327);
    public static final class_2940<class_6880<class_9346>> field_49722 = class_2945.method_12791(class_1493.class, new class_2941<>() {
    });
    public static final class_2940<class_6880<class_10823>> field_57075 = class_2945.method_12791(class_1493.class, new class_2941<>() {
    });

    public class_1493(class_1299<? extends class_1493> type, class_1937 world) {
        super(type, world);
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        super.method_5693(builder);
        builder.method_56912(field_6950, 14);
        // Unlike Minecraft, which starts them at default registry entries, both variants start
        // null.
        builder.method_56912(field_49722, null);
        builder.method_56912(field_57075, null);
    }

    private class_1657 owner;

    // Taming keeps only the owner.
    public void method_6170(class_1657 player) {
        this.owner = player;
    }

    // Plain accessor for tests: the player who tamed this wolf, or null.
    public class_1657 getOwner() {
        return owner;
    }
}
