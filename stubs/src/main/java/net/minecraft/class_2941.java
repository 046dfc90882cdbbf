// Stand-in for Minecraft's TrackedDataHandler (intermediary class_2941).
package net.minecraft;

// The value type of a tracked data entry; values are not sent anywhere, so it only makes keys.
public interface class_2941<T> {
    default class_2940<T> method_12719(int id) {
        return new class_2940<>(id);
    }
}
