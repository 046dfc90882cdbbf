// Stand-in for Minecraft's EntityAttributeInstance (intermediary class_1324).
package net.minecraft;

// One attribute of one entity; modifiers are not applied, so the value is the base value.
public class class_1324 {
    private double baseValue;

    public class_1324(class_6880<class_1320> attribute) {
        this.baseValue = attribute.comp_349().method_6169();
    }

    public void method_6192(double baseValue) {
        this.baseValue = baseValue;
    }

    public double method_6194() {
        return baseValue;
    }
}
