// Stand-in for Minecraft's BowItem (intermediary class_1753). Drawing and shooting vanilla arrows
// is not rebuilt; the mod's bow overrides use, use time, use action and release.
package net.minecraft;

import java.util.function.Predicate;

public class class_1753 extends class_1811 {
    public class_1753(class_1792.class_1793 settings) {
        super(settings);
    }

    public Predicate<class_1799> method_19268() {
        return field_18281;
    }

    public int method_24792() {
        return 15;
    }
}
