// Stand-in for Minecraft's VillagerEntity (intermediary class_1646).
package net.minecraft;

public class class_1646 extends class_3988 implements class_4094, class_3851 {
    /**
     * Unlike Minecraft, no villager data is tracked.
     */
    public class_1646(class_1299<? extends class_1646> type, class_1937 world) {
        super(type, world);
    }

    @SuppressWarnings("unchecked")
    @Override
    public class_4095<class_1646> method_18868() {
        return (class_4095<class_1646>) super.method_18868();
    }
}
