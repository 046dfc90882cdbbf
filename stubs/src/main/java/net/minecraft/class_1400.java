// Stand-in for Minecraft's ActiveTargetGoal (intermediary class_1400).
package net.minecraft;

// Looks for the nearest entity of the target class within 16 blocks of the mob.
public class class_1400<T extends class_1309> extends class_1405 {
    private final Class<T> targetClass;

    public class_1400(class_1308 mob, Class<T> targetClass, boolean checkVisibility) {
        super(mob, checkVisibility);
        this.targetClass = targetClass;
    }

    @Override
    public boolean method_6264() {
        T nearest = null;
        double best = Double.MAX_VALUE;
        for (T candidate : field_6660.method_73183().method_8390(targetClass, field_6660.method_5829().method_1014(16.0), e -> e != field_6660)) {
            double d = field_6660.method_5858(candidate);
            if (d < best) {
                best = d;
                nearest = candidate;
            }
        }
        this.field_6664 = nearest;
        return nearest != null;
    }

    // Starting makes the found entity the mob's target.
    @Override
    public void method_6269() {
        field_6660.method_5980(field_6664);
        super.method_6269();
    }
}
