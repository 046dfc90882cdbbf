// Stand-in for Minecraft's MinecraftClient (intermediary class_310).
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public class class_310 {
    private static class_310 instance;

    @Nullable public class_746 field_1724;   // player
    @Nullable public class_437 field_1755;   // currentScreen
    public final class_315 field_1690 = new class_315();        // options
    public final class_327 field_1772 = new class_327();        // textRenderer
    public final class_757 field_1773 = new class_757();        // gameRenderer
    private final class_1041 window = new class_1041();

    public class_310() {
    }

    // The one client of this process, made on first use.
    public static synchronized class_310 method_1551() {
        if (instance == null) {
            instance = new class_310();
        }
        return instance;
    }

    // Removes the old screen, then sets and initialises the new one at the window's scaled size.
    public void method_1507(@Nullable class_437 screen) {
        class_437 old = this.field_1755;
        if (old != null && old != screen) {
            old.method_25432();
        }
        this.field_1755 = screen;
        // Null only clears here; the game may open the title or death screen.
        if (screen != null) {
            screen.method_25423(window.method_4486(), window.method_4502());
        }
    }
}
