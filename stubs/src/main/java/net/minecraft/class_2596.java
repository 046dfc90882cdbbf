// Stand-in for Minecraft's Packet (intermediary class_2596).
package net.minecraft;

public interface class_2596<T> {
    class_9145<? extends class_2596<T>> method_65080();

    void method_65081(T listener);
}
