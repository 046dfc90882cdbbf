/*
 * Deck item that, when used in a class_3218 world, draws a card number not yet in the stack's
 * RECENTLY_DRAWN_CARDS history and stores it in CURRENT_OBJECT. When the user is sneaking, or when
 * the history has reached the deck size, it resets both components instead. The draw history is
 * kept on the item stack, so each stack keeps its own deck. After a draw is stored, method_7836
 * calls the overridable onCardDrawn hook, so subclasses can change the message and keep the draw
 * logic.
 */
package net.garvovo.chancechoice.item.custom;

import net.garvovo.chancechoice.component.ModDataComponentTypes;
import net.garvovo.chancechoice.component.RecentlyDrawnCardsComponent;
import net.garvovo.chancechoice.util.TextHelper;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5819;

public class BaseDeckItem extends class_1792 {
    /**
     * Read through getDeckSize, which subclasses may override. A size of 0 makes every use a
     * shuffle, because any history size is >= 0.
     */
    private final int deckSize;
    /**
     * Middle part of translation keys: deckKey "flash_card_deck" gives
     * "item.chancechoice.flash_card_deck.shuffle".
     */
    private final String deckKey;

    public BaseDeckItem(class_1792.class_1793 settings, int deckSize, String deckKey) {
        super(settings);
        this.deckSize = deckSize;
        this.deckKey = deckKey;
    }

    public String getDeckKey() {return this.deckKey;}
    public int getDeckSize() {
        return this.deckSize;
    }

    @Override
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        if (!(world instanceof class_3218)) { return super.method_7836(world, user, hand); }

        class_1799 stack = user.method_5998(hand);
        RecentlyDrawnCardsComponent recent = stack.method_58694(ModDataComponentTypes.RECENTLY_DRAWN_CARDS);

        if (user.method_5715()) {
            stack.method_57379(ModDataComponentTypes.CURRENT_OBJECT, 0);
            stack.method_57379(ModDataComponentTypes.RECENTLY_DRAWN_CARDS, RecentlyDrawnCardsComponent.DEFAULT);
            world.method_45447(null, user.method_24515(), class_3417.field_17481, class_3419.field_15254);
            user.method_7353(TextHelper.styledTranslatable("item.chancechoice." + deckKey + ".shuffle"), false);
            return class_1269.field_52422;
        }

        // Automatic reshuffle: with deck size 5 and five recorded draws, this use only resets the
        // deck and gives no card. The next use draws again.
        if (recent.draws().size() >= getDeckSize()) {
            stack.method_57379(ModDataComponentTypes.CURRENT_OBJECT, 0);
            stack.method_57379(ModDataComponentTypes.RECENTLY_DRAWN_CARDS, RecentlyDrawnCardsComponent.DEFAULT);
            world.method_45447(null, user.method_24515(), class_3417.field_17481, class_3419.field_15254);
            user.method_7353(TextHelper.styledTranslatable("item.chancechoice." + deckKey + ".shuffle"), false);
            return class_1269.field_52422;
        }

        // Rejection sampling: it rolls again while the number is already in the history, so late
        // in a deck it can take several rolls to reach an unrecorded number.
        int draw = class_5819.method_43047().method_39332(1, getDeckSize());
        while (recent.draws().contains(draw)) {
            draw = class_5819.method_43047().method_39332(1, getDeckSize());
        }
        stack.method_57379(ModDataComponentTypes.CURRENT_OBJECT, draw);
        stack.method_57379(ModDataComponentTypes.RECENTLY_DRAWN_CARDS, recent.addDraw(draw));
        // Called after both components are written, so an override sees the updated stack.
        onCardDrawn(world, user, stack, draw);
        world.method_45447(null, user.method_24515(), class_3417.field_17481, class_3419.field_15254);
        return class_1269.field_52422;
    }

    protected void onCardDrawn(class_1937 world, class_1657 user, class_1799 stack, int draw) {
        user.method_7353(TextHelper.styledTranslatable("item.chancechoice." + deckKey + ".private_draw",
                TextHelper.getDeckCardText(deckKey, draw)), false);
    }
}
