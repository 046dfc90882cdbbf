// Stand-in for Minecraft's BlockSoundGroup (intermediary class_2498).
package net.minecraft;

// Only the group the mod names; block sounds are silent here.
public class class_2498 {
    public static final class_2498 field_11547 = new class_2498();

    private class_2498() {
    }
}
