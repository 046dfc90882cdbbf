/*
 * Defines tag keys in the chancechoice namespace, one for blocks and the rest for items, for other
 * code to test membership against. The entries of each tag come from data pack tag files, not from
 * this code.
 */
package net.garvovo.chancechoice.util;

import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2960;
import net.minecraft.class_6862;
import net.minecraft.class_7924;

public class ModTags {
    public static class Blocks {
        public static final class_6862<class_2248> PAXEL_MINEABLE = createBlockTag("mineable/paxel");


        private static class_6862<class_2248> createBlockTag(String name) {
            // Builds a block-registry tag key, so mineable/paxel becomes
            // chancechoice:mineable/paxel.
            return class_6862.method_40092(class_7924.field_41254, class_2960.method_60655("chancechoice", name));       }
    }

    public static class Items {
        public static final class_6862<class_1792> THROWABLE_CHANCE_ITEMS = createItemTag("throwable_chance_items");
        public static final class_6862<class_1792> COINS = createItemTag("coins");
        public static final class_6862<class_1792> DICE = createItemTag("dice");
        public static final class_6862<class_1792> ROLLS_LUCK = createItemTag("rolls_luck");
        public static final class_6862<class_1792> DOES_NOT_ROLL_LUCK = createItemTag("does_not_roll_luck");
        public static final class_6862<class_1792> CARD_DECKS = createItemTag("card_decks");
        public static final class_6862<class_1792> FLASH_CARD_DECKS = createItemTag("flash_card_decks");
        public static final class_6862<class_1792> SUMMONED = createItemTag("summoned");

        /**
         * Builds an item-registry tag key under chancechoice from the given path, for example
         * chancechoice:coins.
         */
        private static class_6862<class_1792> createItemTag(String name) {
            return class_6862.method_40092(class_7924.field_41197, class_2960.method_60655("chancechoice", name));
        }
    }
}
