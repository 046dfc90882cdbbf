// Stand-in for Minecraft's Task (intermediary class_7893).
package net.minecraft;

public interface class_7893<E extends class_1309> {
    boolean method_18922(class_3218 world, E entity, long time);

    void method_18923(class_3218 world, E entity, long time);

    void method_18925(class_3218 world, E entity, long time);
}
