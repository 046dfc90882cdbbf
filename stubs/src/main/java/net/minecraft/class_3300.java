// Stand-in for Minecraft's ResourceManager (intermediary class_3300).
package net.minecraft;

import java.util.Map;
import java.util.function.Predicate;

public interface class_3300 {
    // Resources under <type dir>/<ns>/<startingPath>/, keyed by ns:<startingPath>/..., whose id passes the filter.
    Map<class_2960, class_3298> method_14488(String startingPath, Predicate<class_2960> allowedPathPredicate);
}
