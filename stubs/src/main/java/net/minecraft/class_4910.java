// Stand-in for Minecraft's BlockStateModelGenerator (intermediary class_4910). The mod registers no block model.
package net.minecraft;

import com.google.gson.JsonElement;
import java.util.function.BiConsumer;

public class class_4910 {
    public class_4910(BiConsumer<class_2960, JsonElement> modelCollector) {
    }
}
