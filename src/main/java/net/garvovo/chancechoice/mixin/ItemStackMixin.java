/*
 * Adds client-side tooltip lines to a class_1799 from a hook at the head of method_67194, so this
 * code runs before that method's own body. Three independent tag checks run in order, and a stack
 * in several tags gets every matching block. Summoned items get a brightness line from their
 * durability ratio. Card decks get the current card and the remaining draws. Flash card decks get
 * the drawn card's text, wrapped into short lines, followed by the remaining draws. The wrapping
 * helpers are static and keep no state between calls.
 */
package net.garvovo.chancechoice.mixin;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.garvovo.chancechoice.component.ModDataComponentTypes;
import net.garvovo.chancechoice.component.SummonedItemDurabilityComponent;
import net.garvovo.chancechoice.item.ModItems;
import net.garvovo.chancechoice.item.custom.BaseDeckItem;
import net.garvovo.chancechoice.item.custom.FlashCardDeckItem;
import net.garvovo.chancechoice.util.ChanceChoiceResourceReloader;
import net.garvovo.chancechoice.util.ModTags;
import net.garvovo.chancechoice.util.TextHelper;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10712;
import net.minecraft.class_124;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_5250;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_1799.class)
public class ItemStackMixin {

	@Inject(at = @At("HEAD"), method = "method_67194")
	private void chancechoice$appendTooltip(class_1792.class_9635 context, class_10712 displayComponent, class_1657 player,
											class_1836 type, Consumer<class_2561> textConsumer, CallbackInfo ci) {
		// The mixin instance is the target object at runtime, and the cast through Object is
		// needed because the compiler sees ItemStackMixin and class_1799 as unrelated types.
		class_1799 stack = (class_1799)(Object)this;

		// Summoned item durability tooltip (skipped for the summoned arrow)
		if (stack.method_31573(ModTags.Items.SUMMONED) && !stack.method_31574(ModItems.SUMMONED_ARROW)) {
			SummonedItemDurabilityComponent durability = stack.method_58694(ModDataComponentTypes.SUMMONED_ITEM_DURABILITY);
			// A missing component adds no line, and a zero total is skipped so the division below
			// never divides by zero.
			if (durability != null && durability.total() > 0) {
				// The cast to double keeps the fraction, and each threshold is inclusive: current
				// 30 of total 40 gives 0.75, which lands in the bright band, while 29 of 40
				// (0.725) falls to fading.
				double pct = (double) durability.current() / durability.total();
				class_2561 state;
				if (pct >= 0.75)      state = class_2561.method_43471("item.chancechoice.summoned.bright").method_27695(class_124.field_1065, class_124.field_1056);
				else if (pct >= 0.50) state = class_2561.method_43471("item.chancechoice.summoned.fading").method_27695(class_124.field_1054, class_124.field_1056);
				else if (pct >= 0.25) state = class_2561.method_43471("item.chancechoice.summoned.faded").method_27695(class_124.field_1068, class_124.field_1056);
				else                  state = class_2561.method_43471("item.chancechoice.summoned.dim").method_27695(class_124.field_1080, class_124.field_1056);
				textConsumer.accept(state);
			}
		}

		// Regular card deck
		if (stack.method_31573(ModTags.Items.CARD_DECKS)) {
			// Items in CARD_DECKS are cast to BaseDeckItem, and the card line is built from the
			// deck key plus the stack's CURRENT_OBJECT value.
			textConsumer.accept(TextHelper.getDeckCardText(
					(((BaseDeckItem)stack.method_7909()).getDeckKey()),
					stack.method_58694(ModDataComponentTypes.CURRENT_OBJECT)
			));

			// Remaining draws are the deck size minus the number of recorded draws; for example, a
			// deck size of 52 with 12 recorded draws shows 40.
			int cardsLeft = ((BaseDeckItem) stack.method_7909()).getDeckSize()
					- stack.method_58694(ModDataComponentTypes.RECENTLY_DRAWN_CARDS).draws().size();

			textConsumer.accept(TextHelper.styledTranslatable(
					"item.chancechoice." + ((BaseDeckItem)stack.method_7909()).getDeckKey() + ".draws",
					cardsLeft
			).method_27692(class_124.field_1080));
		}

		// Flash card deck
		if (stack.method_31573(ModTags.Items.FLASH_CARD_DECKS)) {
			// The stored CURRENTLY_DRAWN_FLASH_CARD value is shifted down by one before lookup, so
			// a stored 3 reads index 2. The same stored value picks the text colour: field_1068
			// when it is 0 or less, otherwise field_1065.
			String card = ChanceChoiceResourceReloader.getFlashCard(((FlashCardDeckItem)stack.method_7909()).getFlashCardType(), stack.method_58694(ModDataComponentTypes.CURRENTLY_DRAWN_FLASH_CARD) - 1);

			// Wrap and add the text
			addWrappedTooltip(
					textConsumer,
					class_310.method_1551().field_1772,
					card,
					150, // maxWidth
					(stack.method_58694(ModDataComponentTypes.CURRENTLY_DRAWN_FLASH_CARD) <= 0) ? class_124.field_1068 : class_124.field_1065,
					true
			);

			// Remaining draws
			int cardsLeft = ((BaseDeckItem) stack.method_7909()).getDeckSize()
					- stack.method_58694(ModDataComponentTypes.RECENTLY_DRAWN_CARDS).draws().size();

			textConsumer.accept(TextHelper.styledTranslatable(
					"item.chancechoice." + ((BaseDeckItem)stack.method_7909()).getDeckKey() + ".draws",
					cardsLeft
			).method_27692(class_124.field_1080));
		}
	}

	/**
	 * Wraps the text with wrapText at 40 characters and sends each piece to the consumer as its
	 * own literal line. Italic picks field_1056, otherwise field_1070, and the colour is applied
	 * after that.
	 */
	@Unique
	private static void addWrappedTooltip(Consumer<class_2561> consumer, class_327 renderer, String text, int maxWidth, class_124 color, boolean italic) {
		List<String> lines = wrapText(text, 40);
		for (String line : lines) {
			class_5250 t = class_2561.method_43470(line).method_27692(italic ? class_124.field_1056 : class_124.field_1070).method_27692(color);
			consumer.accept(t);
		}
	}

	/**
	 * Greedy word wrap that splits on single spaces and appends words while the line stays within
	 * maxCharsPerLine. With a limit of 10 and the text "aa bbb cccc dd", adding "cccc" to "aa bbb"
	 * gives 11 characters, so "aa bbb" is emitted and "cccc dd" follows. A single word longer than
	 * the limit stays whole on its own line.
	 */
	private static List<String> wrapText(String text, int maxCharsPerLine) {
		List<String> lines = new ArrayList<>();
		StringBuilder line = new StringBuilder();

		for (String word : text.split(" ")) {
			// Consecutive spaces split into empty words, and each empty word adds an extra space
			// to a non-empty line.
			String testLine = line.length() == 0 ? word : line + " " + word;

			if (testLine.length() > maxCharsPerLine) {
				// The guard keeps an empty line from being emitted when the very first word
				// already exceeds the limit.
				if (line.length() > 0) lines.add(line.toString());
				line = new StringBuilder(word);
			} else {
				line = new StringBuilder(testLine);
			}
		}

		// Flushes the last partial line; empty input leaves the list empty, so no tooltip line is
		// added.
		if (line.length() > 0) lines.add(line.toString());
		return lines;
	}
}
