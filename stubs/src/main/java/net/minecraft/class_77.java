// Stand-in for Minecraft's ItemEntry (intermediary class_77).
package net.minecraft;

import java.util.List;
import java.util.function.Consumer;

public class class_77 extends class_85 {
    private final class_1792 item;

    private class_77(class_1792 item, List<class_5341> conditions) {
        super(conditions);
        this.item = item;
    }

    public static class_85.class_86<?> method_411(class_1935 drop) {
        class_1792 item = drop.method_8389();
        return new Builder(item);
    }

    public class_1792 getItem() {
        return item;
    }

    @Override
    protected void expand(class_47 context, List<Consumer<Consumer<class_1799>>> choices) {
        if (test(context)) {
            // Always exactly one stack of the item, with none of the loot functions Minecraft's
            // item entry would apply.
            choices.add(out -> out.accept(new class_1799(item)));
        }
    }

    private static final class Builder extends class_85.class_86<Builder> {
        private final class_1792 item;

        Builder(class_1792 item) {
            this.item = item;
        }

        @Override
        protected Builder self() {
            return this;
        }

        @Override
        public class_79 method_419() {
            return new class_77(item, conditions());
        }
    }
}
