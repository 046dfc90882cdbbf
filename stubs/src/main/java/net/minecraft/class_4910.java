// Stand-in for Minecraft's BlockStateModelGenerator (intermediary class_4910). The mod registers no block model.
package net.minecraft;

import com.google.gson.JsonElement;
import java.util.function.BiConsumer;

public class class_4910 {
    protected final BiConsumer<class_2960, JsonElement> field_22831;   // modelCollector

    public class_4910(BiConsumer<class_2960, JsonElement> modelCollector) {
        this.field_22831 = modelCollector;
    }
}
