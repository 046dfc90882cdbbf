// Stand-in for Minecraft's LootPool (intermediary class_55).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class class_55 {
    private final List<class_79> entries;
    private final List<class_5341> conditions;
    private final class_5658 rolls;

    private class_55(List<class_79> entries, List<class_5341> conditions, class_5658 rolls) {
        this.entries = List.copyOf(entries);
        this.conditions = List.copyOf(conditions);
        this.rolls = rolls;
    }

    public static class_56 method_347() {
        return new class_56();
    }

    public List<class_79> getEntries() {
        return entries;
    }

    public class_5658 getRolls() {
        return rolls;
    }

    // Each roll picks one choice, all of weight 1, among the entries whose conditions pass.
    public void method_341(Consumer<class_1799> lootConsumer, class_47 context) {
        for (class_5341 condition : conditions) {
            if (!condition.test(context)) return;
        }
        // Minecraft also adds bonus rolls scaled by the context's luck to this count; this stub
        // has none.
        int count = rolls.method_366(context);
        for (int i = 0; i < count; i++) {
            List<Consumer<Consumer<class_1799>>> choices = new ArrayList<>();
            for (class_79 entry : entries) {
                entry.expand(context, choices);
            }
            if (choices.isEmpty()) continue;
            int pick = choices.size() == 1 ? 0 : context.method_294().method_43048(choices.size());
            choices.get(pick).accept(lootConsumer);
        }
    }

    public static class class_56 {
        private final List<class_79> entries = new ArrayList<>();
        private final List<class_5341> conditions = new ArrayList<>();
        private class_5658 rolls = class_44.method_32448(1.0F);

        public class_56 method_352(class_5658 rolls) {
            this.rolls = rolls;
            return this;
        }

        public class_56 method_351(class_79.class_80<?> entry) {
            entries.add(entry.method_419());
            return this;
        }

        public class_55 method_355() {
            return new class_55(entries, conditions, rolls);
        }
    }
}
