// Stand-in for Minecraft's CreativeInventoryScreen (intermediary class_481).
package net.minecraft;

// Not constructed here: the mod only names the class (mixin target, cast).
public class class_481 extends class_465<class_481.class_483> {
    private class_481() {
        super(null, null, null);
    }

    // CreativeScreenHandler
    public static class class_483 extends class_1703 {
        private class_483() {
            super(null, 0);
        }
    }
}
