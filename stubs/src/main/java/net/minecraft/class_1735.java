// Stand-in for Minecraft's Slot (intermediary class_1735). No inventory is kept: the mod only compares slots.
package net.minecraft;

public class class_1735 {
    private final int index;
    public final int field_7873;   // x
    public final int field_7872;   // y

    public class_1735(int index, int x, int y) {
        this.index = index;
        this.field_7873 = x;
        this.field_7872 = y;
    }

    public int method_34266() {
        return index;
    }
}
