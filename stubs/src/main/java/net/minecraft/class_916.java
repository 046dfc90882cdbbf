// Stand-in for Minecraft's ItemEntityRenderer (intermediary class_916).
package net.minecraft;

public class class_916 extends class_897<class_1542, class_10017> {
    public class_916(class_5617.class_5618 context) {
        super(context);
    }

    @Override
    public class_10017 method_55269() {
        // A plain entity render state is returned, where Minecraft's item entity renderer creates
        // an item-specific one.
        return new class_10017();
    }
}
