// Stand-in for Minecraft's TagEntry (intermediary class_91).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class class_91 extends class_85 {
    private final class_6862<class_1792> tag;
    private final boolean expand;

    private class_91(class_6862<class_1792> tag, boolean expand, List<class_5341> conditions) {
        super(conditions);
        this.tag = tag;
        this.expand = expand;
    }

    // Expanded: each item of the tag is its own choice of weight 1.
    public static class_85.class_86<?> method_445(class_6862<class_1792> tag) {
        return new Builder(tag, true);
    }

    public class_6862<class_1792> getTag() {
        return tag;
    }

    // The tag's items, in item registry order, resolved from the tag files on the classpath.
    public List<class_1792> tagItems() {
        List<class_1792> items = new ArrayList<>();
        class_7923.field_41178.method_10220().forEach(item -> {
            // Every registered item is tested against the tag one by one, where Minecraft's tag
            // entry iterates the registry entries bound to the tag.
            if (new class_1799(item).method_31573(tag)) items.add(item);
        });
        return items;
    }

    @Override
    protected void expand(class_47 context, List<Consumer<Consumer<class_1799>>> choices) {
        if (!test(context)) return;
        List<class_1792> items = tagItems();
        if (expand) {
            for (class_1792 item : items) {
                choices.add(out -> out.accept(new class_1799(item)));
            }
        } else {
            choices.add(out -> items.forEach(item -> out.accept(new class_1799(item))));
        }
    }

    private static final class Builder extends class_85.class_86<Builder> {
        private final class_6862<class_1792> tag;
        private final boolean expand;

        Builder(class_6862<class_1792> tag, boolean expand) {
            this.tag = tag;
            this.expand = expand;
        }

        @Override
        protected Builder self() {
            return this;
        }

        @Override
        public class_79 method_419() {
            return new class_91(tag, expand, conditions());
        }
    }
}
