// Stand-in for Minecraft's MemoryModuleType (intermediary class_4140).
package net.minecraft;

public final class class_4140<U> {
    public static final class_4140<class_4142> field_18445 = new class_4140<>("walk_target");
    public static final class_4140<Boolean> field_39408 = new class_4140<>("is_panicking");

    private final String name;

    private class_4140(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "minecraft:" + name;
    }
}
