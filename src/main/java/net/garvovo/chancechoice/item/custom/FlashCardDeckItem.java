/*
 * Deck of text flash cards whose count and card strings come from ChanceChoiceResourceReloader for
 * the chosen FlashCardType. Using it in the air draws privately as BaseDeckItem does, but it
 * stores the 1-based card number in CURRENTLY_DRAWN_FLASH_CARD and a method_39332(1, 26) roll in
 * CURRENT_OBJECT. Using it on a chance table announces the card to every resolvable linked player,
 * refuses users outside a locked table, and sets a cooldown. Both paths read and extend the same
 * RECENTLY_DRAWN_CARDS history on the stack.
 */
package net.garvovo.chancechoice.item.custom;

import java.util.UUID;

import net.garvovo.chancechoice.block.ModBlocks;
import net.garvovo.chancechoice.block.entity.custom.ChanceTableBlockEntity;
import net.garvovo.chancechoice.component.ModDataComponentTypes;
import net.garvovo.chancechoice.component.RecentlyDrawnCardsComponent;
import net.garvovo.chancechoice.config.Config;
import net.garvovo.chancechoice.network.TotemAnimationS2CPacket;
import net.garvovo.chancechoice.util.ChanceChoiceResourceReloader;
import net.garvovo.chancechoice.util.TextHelper;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5819;

public class FlashCardDeckItem extends BaseDeckItem {
    /**
     * Selects which flash card list the reloader serves for both counts and card text.
     */
    private final FlashCardType type;

    public FlashCardDeckItem(class_1792.class_1793 settings, FlashCardType type) {
        super(settings, 0, "flash_card_deck");
        this.type = type;
    }

    @Override
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        if (!(world instanceof class_3218 serverWorld)) { return super.method_7836(world, user, hand); }

        class_1799 stack = user.method_5998(hand);
        RecentlyDrawnCardsComponent recent = stack.method_58694(ModDataComponentTypes.RECENTLY_DRAWN_CARDS);

        // Shuffles store -1 in CURRENTLY_DRAWN_FLASH_CARD and 0 in CURRENT_OBJECT. Both lie below
        // the low end of 1 used for draws and rolls.
        if (user.method_5715()) {
            stack.method_57379(ModDataComponentTypes.CURRENT_OBJECT, 0);
            stack.method_57379(ModDataComponentTypes.CURRENTLY_DRAWN_FLASH_CARD, -1);
            stack.method_57379(ModDataComponentTypes.RECENTLY_DRAWN_CARDS, RecentlyDrawnCardsComponent.DEFAULT);
            world.method_45447(null, user.method_24515(), class_3417.field_17481, class_3419.field_15254);
            user.method_7353(TextHelper.styledTranslatable("item.chancechoice." + getDeckKey() + ".shuffle"), false);
            return class_1269.field_52422;
        }

        // If the reloader reports 0 cards, this test is always true, so every use reshuffles and
        // no card is ever drawn.
        if (recent.draws().size() >= this.getDeckSize()) {
            stack.method_57379(ModDataComponentTypes.CURRENT_OBJECT, 0);
            stack.method_57379(ModDataComponentTypes.CURRENTLY_DRAWN_FLASH_CARD, -1);
            stack.method_57379(ModDataComponentTypes.RECENTLY_DRAWN_CARDS, RecentlyDrawnCardsComponent.DEFAULT);
            world.method_45447(null, user.method_24515(), class_3417.field_17481, class_3419.field_15254);
            user.method_7353(TextHelper.styledTranslatable("item.chancechoice." + getDeckKey() + ".shuffle"), false);
            return class_1269.field_52422;
        }

        int draw = class_5819.method_43047().method_39332(1, this.getDeckSize());
        while (recent.draws().contains(draw)) {
            draw = class_5819.method_43047().method_39332(1, this.getDeckSize());
        }
        // Here CURRENT_OBJECT holds a fresh roll rather than the card number. Unlike the table
        // path below, this roll may repeat the previous value.
        stack.method_57379(ModDataComponentTypes.CURRENT_OBJECT, class_5819.method_43047().method_39332(1, 26));
        stack.method_57379(ModDataComponentTypes.CURRENTLY_DRAWN_FLASH_CARD, draw);
        stack.method_57379(ModDataComponentTypes.RECENTLY_DRAWN_CARDS, recent.addDraw(draw));

        onCardDrawn(world, user, stack, draw);

        world.method_45447(null, user.method_24515(), class_3417.field_17481, class_3419.field_15254);
        return class_1269.field_52422;
    }

    public enum FlashCardType {
        FLASH_CARD_BASE
    }

    public FlashCardType getFlashCardType() {
        return type;
    }

    /**
     * Read on every call, so the deck follows whatever the reloader currently holds for this type.
     */
    @Override
    public int getDeckSize() {
        return ChanceChoiceResourceReloader.getFlashCardCount(type);
    }

    @Override
    protected void onCardDrawn(class_1937 world, class_1657 user, class_1799 stack, int drawIndex) {
        if (!(world instanceof class_3218 serverWorld)) { return; }
        // Draws are 1-based and list indices 0-based: a draw of 3 shows the card at index 2.
        String card = ChanceChoiceResourceReloader.getFlashCard(type, drawIndex - 1);
        user.method_7353(
            TextHelper.styledTranslatable("item.chancechoice.flash_card_deck.private_draw",
                class_2561.method_43470("'" + card + "'").method_27692(class_124.field_1065)), false
        );
    }

    @Override
    public class_1269 method_7884(class_1838 context) {
        class_1937 world = context.method_8045();
        class_2338 pos = context.method_8037();
        class_1657 user = context.method_8036();
        class_1799 stack = context.method_8041();
        if (!(world instanceof class_3218 serverWorld) || user == null) {
            return class_1269.field_5811;
        }
        // Test if using chance table
        if (world.method_8320(pos).method_26204() != ModBlocks.CHANCE_TABLE
                || context.method_20287() != class_1268.field_5808
                || !(world.method_8321(pos) instanceof ChanceTableBlockEntity be)) {
            return class_1269.field_5811;
        }
        // Players not linked to a locked chance table cannot draw
        if ((user instanceof class_3222 serverPlayer) && (!be.isLinked(serverPlayer) && be.isLocked())) {
            user.method_7353(class_2561.method_43471("block.chancechoice.chance_table.on_roll_when_locked"), true);
            world.method_8396(null, pos, class_3417.field_14808, class_3419.field_15245, 1.0f, 1.0f);
            return class_1269.field_52422;
        }
        // Cooldown
        user.method_7357().method_62835(stack, Config.chanceTableItemUseCooldownTicks);
        world.method_45447(null, pos, class_3417.field_17481, class_3419.field_15254);

        RecentlyDrawnCardsComponent recent = stack.method_58694(ModDataComponentTypes.RECENTLY_DRAWN_CARDS);
        // Test for manual shuffle
        if (user.method_5715()) {
            stack.method_57379(ModDataComponentTypes.CURRENT_OBJECT, 0);
            stack.method_57379(ModDataComponentTypes.CURRENTLY_DRAWN_FLASH_CARD, -1);
            stack.method_57379(ModDataComponentTypes.RECENTLY_DRAWN_CARDS, RecentlyDrawnCardsComponent.DEFAULT);
            user.method_7353(TextHelper.styledTranslatable("item.chancechoice.flash_card_deck.shuffle"), false);
            return class_1269.field_52422;
        }
        // Test for auto shuffle
        if (recent.draws().size() >= this.getDeckSize()) {
            stack.method_57379(ModDataComponentTypes.CURRENT_OBJECT, 0);
            stack.method_57379(ModDataComponentTypes.CURRENTLY_DRAWN_FLASH_CARD, -1);
            stack.method_57379(ModDataComponentTypes.RECENTLY_DRAWN_CARDS, RecentlyDrawnCardsComponent.DEFAULT);
            user.method_7353(TextHelper.styledTranslatable("item.chancechoice.flash_card_deck.shuffle"), false);
            return class_1269.field_52422;
        }
        // Draw a new card
        int draw = class_5819.method_43047().method_39332(1, this.getDeckSize());
        while (recent.draws().contains(draw)) {
            draw = class_5819.method_43047().method_39332(1, this.getDeckSize());
        }
        // Re-rolls until the value differs from the stored one: with 7 stored, rolls repeat while
        // they return 7. After a shuffle the stored value is 0, so only a roll of 0 would be
        // rejected.
        int color = stack.method_58694(ModDataComponentTypes.CURRENT_OBJECT);
        while (color == stack.method_58694(ModDataComponentTypes.CURRENT_OBJECT)) {
            color = class_5819.method_43047().method_39332(1, 26);
        }
        stack.method_57379(ModDataComponentTypes.CURRENT_OBJECT, color);
        stack.method_57379(ModDataComponentTypes.CURRENTLY_DRAWN_FLASH_CARD, draw);
        stack.method_57379(ModDataComponentTypes.RECENTLY_DRAWN_CARDS, recent.addDraw(draw));
        // Broadcast card to linked players
        String card = ChanceChoiceResourceReloader.getFlashCard(type, draw - 1);
        // Each linked UUID is looked up with world.method_18470 in this world, and entries that
        // don't resolve to a class_3222 get no message. The message carries the drawer's
        // method_5820 name and the quoted card.
        for (UUID uuid : be.getLinkedUUIDs()) {
            class_1657 linked = world.method_18470(uuid);
            if (linked instanceof class_3222 linkedServer) {
                linkedServer.method_7353(
                    TextHelper.styledTranslatable("item.chancechoice.flash_card_deck.public_draw",
                        class_2561.method_43470(user.method_5820()).method_27692(class_124.field_1070),
                        class_2561.method_43470("'" + card + "'").method_27692(class_124.field_1065)),
                    false
                );
            }
        }
        // Personal message to player if not linked
        if (!be.getLinkedUUIDs().contains(user.method_5667())) {
            user.method_7353(
                TextHelper.styledTranslatable("item.chancechoice.flash_card_deck.private_draw",
                    class_2561.method_43470("'" + card + "'").method_27692(class_124.field_1065)), false
            );
        }

        // Only an actual draw reaches this packet; the shuffle paths return before it.
        ServerPlayNetworking.send((class_3222) user, new TotemAnimationS2CPacket(context.method_8041().method_46651(1)));
        return class_1269.field_52422;
    }
}
