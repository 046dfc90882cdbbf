// Stand-in for Minecraft's TradeOffer (intermediary class_1914).
package net.minecraft;

import java.util.Optional;

public class class_1914 {
    private final class_9306 firstBuyItem;
    private final Optional<class_9306> secondBuyItem;
    private final class_1799 sellItem;
    private final int maxUses;

    public class_1914(class_9306 firstBuyItem, class_1799 sellItem, int maxUses, int merchantExperience,
            float priceMultiplier) {
        this(firstBuyItem, Optional.empty(), sellItem, maxUses, merchantExperience, priceMultiplier);
    }

    /**
     * merchantExperience and priceMultiplier are accepted but never stored. The game's offer keeps
     * them along with its use count, demand and special price.
     */
    public class_1914(class_9306 firstBuyItem, Optional<class_9306> secondBuyItem, class_1799 sellItem,
            int maxUses, int merchantExperience, float priceMultiplier) {
        this.firstBuyItem = firstBuyItem;
        this.secondBuyItem = secondBuyItem;
        this.sellItem = sellItem;
        this.maxUses = maxUses;
    }

    public class_9306 getFirstBuyItem() {
        return firstBuyItem;
    }

    public Optional<class_9306> getSecondBuyItem() {
        return secondBuyItem;
    }

    public class_1799 getSellItem() {
        return sellItem;
    }

    public int getMaxUses() {
        return maxUses;
    }
}
