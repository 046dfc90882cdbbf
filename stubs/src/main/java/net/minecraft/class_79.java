// Stand-in for Minecraft's LootPoolEntry (intermediary class_79).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * A choice here is a plain consumer of stacks, not Minecraft's loot choice, so it carries no
 * weight or quality.
 */
public abstract class class_79 {
    private final List<class_5341> conditions;

    protected class_79(List<class_5341> conditions) {
        this.conditions = List.copyOf(conditions);
    }

    public List<class_5341> getConditions() {
        return conditions;
    }

    protected final boolean test(class_47 context) {
        for (class_5341 condition : conditions) {
            if (!condition.test(context)) return false;
        }
        return true;
    }

    // Adds this entry's choices (each one gives stacks when picked) if its conditions pass.
    protected abstract void expand(class_47 context, List<Consumer<Consumer<class_1799>>> choices);

    public abstract static class class_80<T extends class_80<T>> {
        private final List<class_5341> conditions = new ArrayList<>();

        protected abstract T self();

        protected List<class_5341> conditions() {
            return conditions;
        }

        public T method_421(class_5341.class_210 condition) {
            conditions.add(condition.build());
            return self();
        }

        public abstract class_79 method_419();
    }
}
