// Stand-in for Minecraft's TradedItem (intermediary class_9306).
package net.minecraft;

// Component predicates are not rebuilt: a traded item is an item and a count.
public record class_9306(class_1792 item, int count) {
    public class_9306(class_1935 item) {
        this(item, 1);
    }

    public class_9306(class_1935 item, int count) {
        this(item.method_8389(), count);
    }

    public class_1799 itemStack() {
        return new class_1799(item, count);
    }
}
