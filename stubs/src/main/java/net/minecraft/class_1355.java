// Stand-in for Minecraft's GoalSelector (intermediary class_1355).
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

// Keeps a mob's goals with their priorities; goals are not run.
public class class_1355 {
    private final List<Entry> goals = new ArrayList<>();

    public void method_6277(int priority, class_1352 goal) {
        goals.add(new Entry(priority, goal));
    }

    public List<Entry> getGoals() {
        return Collections.unmodifiableList(goals);
    }

    public record Entry(int priority, class_1352 goal) {
    }
}
