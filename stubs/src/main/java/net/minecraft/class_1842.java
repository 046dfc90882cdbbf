// Stand-in for Minecraft's Potion (intermediary class_1842).
package net.minecraft;

import java.util.List;

public class class_1842 {
    private final List<class_1293> effects;

    /**
     * The base name is dropped here. The game's potion keeps it for its translated name.
     */
    public class_1842(String baseName, class_1293... effects) {
        this.effects = List.of(effects);
    }

    public List<class_1293> method_8049() {
        return effects;
    }
}
