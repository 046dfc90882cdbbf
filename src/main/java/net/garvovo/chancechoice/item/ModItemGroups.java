/*
 * Places the mod's items and blocks into existing item groups by registering Fabric
 * entry-modification listeners, one per item, keyed by four group constants from class_7706. When
 * a group's entries are built, each listener registered for that group runs and passes its one
 * item or block to method_45421 on the entries object. registerModItemGroups is the entry point
 * that does all this registration and then logs a line. Nothing is stored here; all state lives in
 * the Fabric events the listeners join.
 */
package net.garvovo.chancechoice.item;

import net.garvovo.chancechoice.ChanceChoiceMod;
import net.garvovo.chancechoice.block.ModBlocks;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_7706;

public class ModItemGroups {
    /**
     * Each line asks ItemGroupEvents.modifyEntriesEvent for the event tied to one group key and
     * adds a new listener to it, so this method adds 46 separate listeners and calls no item code
     * directly. Listeners on the same event run in the order they were registered, so the order of
     * lines sharing a key fixes the order in which their items reach method_45421.
     */
    public static void addModItemsToVanillaItemGroups() {
        // The lambda reads ModItems.CHANCE_TOKEN only when it runs, not when it is registered, so
        // ModItems must be initialised by the time the group's entries are built rather than
        // before this method is called. This is the only listener on field_41062.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41062).register(entries -> entries.method_45421(ModItems.CHANCE_TOKEN));
        // Most listeners in the method, from here through the SUMMONED_PAXEL line, target
        // field_41060. The entries object reaches the listeners in the order below: the big die,
        // the coins, the dice, the amethyst coin and dice, the letter bags, the decks, then the
        // puzzle box and paxel.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).register(entries -> entries.method_45421(ModItems.BIG_DIE));
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).register(entries -> entries.method_45421(ModItems.COIN_WOODEN));
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).register(entries -> entries.method_45421(ModItems.COIN_STONE));
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).register(entries -> entries.method_45421(ModItems.COIN_COPPER));
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).register(entries -> entries.method_45421(ModItems.COIN_IRON));
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).register(entries -> entries.method_45421(ModItems.COIN_GOLDEN));
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).register(entries -> entries.method_45421(ModItems.COIN_DIAMOND));
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).register(entries -> entries.method_45421(ModItems.COIN_NETHERITE));
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).register(entries -> entries.method_45421(ModItems.D_FOUR));
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).register(entries -> entries.method_45421(ModItems.D_SIX));
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).register(entries -> entries.method_45421(ModItems.D_EIGHT));
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).register(entries -> entries.method_45421(ModItems.D_TEN));
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).register(entries -> entries.method_45421(ModItems.D_TWELVE));
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).register(entries -> entries.method_45421(ModItems.D_TWENTY));
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).register(entries -> entries.method_45421(ModItems.D_HUNDRED));
        // COIN_AMETHYST is registered after D_HUNDRED, so it reaches method_45421 after the plain
        // dice rather than next to the other coins.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).register(entries -> entries.method_45421(ModItems.COIN_AMETHYST));
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).register(entries -> entries.method_45421(ModItems.D_FOUR_AMETHYST));
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).register(entries -> entries.method_45421(ModItems.D_SIX_AMETHYST));
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).register(entries -> entries.method_45421(ModItems.D_EIGHT_AMETHYST));
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).register(entries -> entries.method_45421(ModItems.D_TEN_AMETHYST));
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).register(entries -> entries.method_45421(ModItems.D_TWELVE_AMETHYST));
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).register(entries -> entries.method_45421(ModItems.D_TWENTY_AMETHYST));
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).register(entries -> entries.method_45421(ModItems.D_HUNDRED_AMETHYST));
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).register(entries -> entries.method_45421(ModItems.LETTERS_BAG));
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).register(entries -> entries.method_45421(ModItems.LETTERS_BAG_NOUNS));
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).register(entries -> entries.method_45421(ModItems.LETTERS_BAG_VERBS));
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).register(entries -> entries.method_45421(ModItems.LETTERS_BAG_ADJECTIVES));
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).register(entries -> entries.method_45421(ModItems.LETTERS_BAG_ADVERBS));
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).register(entries -> entries.method_45421(ModItems.BLANK_DECK));
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).register(entries -> entries.method_45421(ModItems.FLASH_CARD_DECK_BASE));
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).register(entries -> entries.method_45421(ModItems.PLAYING_CARD_DECK));
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).register(entries -> entries.method_45421(ModItems.MINOR_ARCANA_DECK));
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).register(entries -> entries.method_45421(ModItems.MAJOR_ARCANA_DECK));
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).register(entries -> entries.method_45421(ModItems.MANY_THINGS_DECK));
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).register(entries -> entries.method_45421(ModItems.PUZZLE_BOX));
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).register(entries -> entries.method_45421(ModItems.SUMMONED_PAXEL));
        // The remaining summoned gear, from the sword through the arrow, goes to field_40202
        // instead of field_41060, in the order sword, helmet, chestplate, leggings, boots, bow,
        // arrow.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).register(entries -> entries.method_45421(ModItems.SUMMONED_SWORD));
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).register(entries -> entries.method_45421(ModItems.SUMMONED_HELMET));
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).register(entries -> entries.method_45421(ModItems.SUMMONED_CHESTPLATE));
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).register(entries -> entries.method_45421(ModItems.SUMMONED_LEGGINGS));
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).register(entries -> entries.method_45421(ModItems.SUMMONED_BOOTS));
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).register(entries -> entries.method_45421(ModItems.SUMMONED_BOW));
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).register(entries -> entries.method_45421(ModItems.SUMMONED_ARROW));
        // These two listeners pass ModBlocks fields rather than ModItems fields to method_45421,
        // and they are the only ones registered on field_40197.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40197).register(entries -> entries.method_45421(ModBlocks.CHANCE_TABLE));
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40197).register(entries -> entries.method_45421(ModBlocks.ENCHANTED_BOOKSHELF));

    }

    /**
     * Meant to be called once during mod start-up; a second call would register every listener
     * again, and each item would then be passed to method_45421 twice per build of its group.
     */
    public static void registerModItemGroups() {
        addModItemsToVanillaItemGroups();
        // The log line is written after registration finishes. It does not show that any group has
        // been built yet, because the listeners only run later.
        ChanceChoiceMod.LOGGER.info("Registering item group info for chancechoice");
    }
}
