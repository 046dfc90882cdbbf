// Stand-in for Minecraft's Chunk (intermediary class_2791).
package net.minecraft;

// One 16-wide column of blocks. Positions given to a chunk are world positions.
public abstract class class_2791 implements class_5539 {
    protected final class_1923 field_34538;
    protected final class_5539 field_34541;
    private final class_2826[] sections;

    protected class_2791(class_1923 pos, class_5539 heightLimitView) {
        this.field_34538 = pos;
        this.field_34541 = heightLimitView;
        this.sections = new class_2826[Math.max(1, (heightLimitView.method_31605() + 15) >> 4)];
        for (int i = 0; i < sections.length; i++) sections[i] = new class_2826();
    }

    public class_1923 method_12004() {
        return field_34538;
    }

    public class_5539 method_39460() {
        return field_34541;
    }

    @Override
    public int method_31607() {
        return field_34541.method_31607();
    }

    @Override
    public int method_31605() {
        return field_34541.method_31605();
    }

    public class_2826 method_38259(int index) {
        return sections[index];
    }

    public abstract class_2680 method_8320(class_2338 pos);

    public abstract class_2586 method_8321(class_2338 pos);

    // Returns the previous state, or null when nothing changed.
    public abstract class_2680 method_12010(class_2338 pos, class_2680 state, int flags);
}
