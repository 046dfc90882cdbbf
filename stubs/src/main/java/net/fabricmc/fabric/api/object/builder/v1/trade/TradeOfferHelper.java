// Stand-in for Fabric API's TradeOfferHelper.
package net.fabricmc.fabric.api.object.builder.v1.trade;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Consumer;

import net.minecraft.class_3852;
import net.minecraft.class_3853;
import net.minecraft.class_5321;

public final class TradeOfferHelper {
    // profession key -> level -> factories, in registration order.
    private static final Map<class_5321<class_3852>, Map<Integer, List<class_3853.class_1652>>> VILLAGER_OFFERS = new HashMap<>();

    private TradeOfferHelper() {
    }

    public static synchronized void registerVillagerOffers(class_5321<class_3852> profession, int level,
            Consumer<List<class_3853.class_1652>> factories) {
        List<class_3853.class_1652> added = new ArrayList<>();
        factories.accept(added);
        VILLAGER_OFFERS.computeIfAbsent(profession, key -> new TreeMap<>())
                .computeIfAbsent(level, key -> new ArrayList<>())
                .addAll(added);
    }

    // The factories registered for a profession and level (empty if none), for a test or a run.
    public static synchronized List<class_3853.class_1652> getVillagerOffers(class_5321<class_3852> profession, int level) {
        Map<Integer, List<class_3853.class_1652>> levels = VILLAGER_OFFERS.get(profession);
        if (levels == null || !levels.containsKey(level)) return List.of();
        return List.copyOf(levels.get(level));
    }
}
