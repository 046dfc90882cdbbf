// Stand-in for Minecraft's TradeOffers (intermediary class_3853).
package net.minecraft;

public class class_3853 {
    // The host calls create when a villager of a profession gains trades of a level.
    @FunctionalInterface
    public interface class_1652 {
        class_1914 method_7246(class_3218 world, class_1297 entity, class_5819 random);
    }
}
