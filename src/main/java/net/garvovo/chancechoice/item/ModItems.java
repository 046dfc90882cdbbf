/*
 * Creates and registers the mod's items as static constants under the "chancechoice" namespace.
 * Each field calls registerItem with a name and a factory. registerItem builds fresh settings
 * carrying that id, lets the factory chain more settings and construct the item, then registers
 * the result, so items are registered in declaration order while the class initializes. Factories
 * attach default data components (deck positions, recently drawn cards, puzzle box status,
 * summoned durability) and pass side counts to the throwables. registerModItems only logs, but
 * calling it is what makes the class, and with it every registration, load.
 */
package net.garvovo.chancechoice.item;

import java.util.UUID;
import java.util.function.Function;

import net.garvovo.chancechoice.ChanceChoiceMod;
import net.garvovo.chancechoice.component.ModDataComponentTypes;
import net.garvovo.chancechoice.component.PuzzleBoxOpenStatusComponent;
import net.garvovo.chancechoice.component.RecentlyDrawnCardsComponent;
import net.garvovo.chancechoice.component.SummonedItemDurabilityComponent;
import net.garvovo.chancechoice.config.Config;
import net.garvovo.chancechoice.item.custom.BigDieItem;
import net.garvovo.chancechoice.item.custom.BlankDeckItem;
import net.garvovo.chancechoice.item.custom.ChanceTokenItem;
import net.garvovo.chancechoice.item.custom.FlashCardDeckItem;
import net.garvovo.chancechoice.item.custom.LettersBagItem;
import net.garvovo.chancechoice.item.custom.MajorArcanaDeckItem;
import net.garvovo.chancechoice.item.custom.ManyThingsDeckItem;
import net.garvovo.chancechoice.item.custom.MinorArcanaDeckItem;
import net.garvovo.chancechoice.item.custom.PlayingCardDeckItem;
import net.garvovo.chancechoice.item.custom.PuzzleBoxItem;
import net.garvovo.chancechoice.item.custom.SummonedArmorItem;
import net.garvovo.chancechoice.item.custom.SummonedArrowItem;
import net.garvovo.chancechoice.item.custom.SummonedBowItem;
import net.garvovo.chancechoice.item.custom.SummonedPaxelItem;
import net.garvovo.chancechoice.item.custom.SummonedSwordItem;
import net.garvovo.chancechoice.item.custom.ThrowableChanceItem;
import net.garvovo.chancechoice.item.equipment.ModArmorMaterials;
import net.garvovo.chancechoice.util.ModTags;
import net.minecraft.class_1792;
import net.minecraft.class_1814;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3902;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_8051;
import net.minecraft.class_9334;

public class ModItems {

    /**
     * These two items use constructor references, so each constructor receives the settings
     * exactly as registerItem built them, with nothing chained on top.
     */
    public static final class_1792 CHANCE_TOKEN = registerItem("chance_token", ChanceTokenItem::new);
    public static final class_1792 BIG_DIE = registerItem("big_die", BigDieItem::new);

    // Coins
    public static final class_1792 COIN_WOODEN = registerItem("coin_wooden",
            (settings) -> new ThrowableChanceItem(settings, 2)
    );
    /**
     * Every coin passes 2 as the ThrowableChanceItem count, the same as the wooden coin. Only the
     * netherite coin changes its settings, through method_24359.
     */
    public static final class_1792 COIN_STONE = registerItem("coin_stone",
            (settings) -> new ThrowableChanceItem(settings, 2));
    public static final class_1792 COIN_COPPER = registerItem("coin_copper",
            (settings) -> new ThrowableChanceItem(settings, 2));
    public static final class_1792 COIN_IRON = registerItem("coin_iron",
            (settings) -> new ThrowableChanceItem(settings, 2));
    public static final class_1792 COIN_GOLDEN = registerItem("coin_golden",
            (settings) -> new ThrowableChanceItem(settings, 2));
    public static final class_1792 COIN_DIAMOND = registerItem("coin_diamond",
            (settings) -> new ThrowableChanceItem(settings, 2));
    // Netherite coin is fireproof
    public static final class_1792 COIN_NETHERITE = registerItem("coin_netherite",
            (settings) -> new ThrowableChanceItem(settings.method_24359(), 2));

    // D4 (Tetra)
    public static final class_1792 D_FOUR = registerItem("d_four",
            (settings) -> new ThrowableChanceItem(settings, 4));
    // D6 (Hexa)
    public static final class_1792 D_SIX = registerItem("d_six",
            (settings) -> new ThrowableChanceItem(settings, 6));
    // D8 (Octa)
    public static final class_1792 D_EIGHT = registerItem("d_eight",
            (settings) -> new ThrowableChanceItem(settings, 8));
    // D10 (Deca)
    public static final class_1792 D_TEN = registerItem("d_ten",
            (settings) -> new ThrowableChanceItem(settings, 10));
    // D12 (Dodeca)
    public static final class_1792 D_TWELVE = registerItem("d_twelve",
            (settings) -> new ThrowableChanceItem(settings, 12));
    // D20 (Icosa)
    public static final class_1792 D_TWENTY = registerItem("d_twenty",
            (settings) -> new ThrowableChanceItem(settings, 20));
    // D100 (P. Deca)
    public static final class_1792 D_HUNDRED = registerItem("d_hundred",
            (settings) -> new ThrowableChanceItem(settings, 100));


    // Amethyst coin and dice variants
    public static final class_1792 COIN_AMETHYST = registerItem("coin_amethyst",
            (settings) -> new ThrowableChanceItem(settings.method_7894(class_1814.field_8907), 2));
    /**
     * Each amethyst variant repeats a plain die's count (4, 6, 8, 10, 12, 20, 100) but first
     * passes class_1814.field_8907 to method_7894, which the plain coin and dice never call. The
     * amethyst coin above does the same with 2.
     */
    public static final class_1792 D_FOUR_AMETHYST = registerItem("d_four_amethyst",
            (settings) -> new ThrowableChanceItem(settings.method_7894(class_1814.field_8907), 4));
    public static final class_1792 D_SIX_AMETHYST = registerItem("d_six_amethyst",
            (settings) -> new ThrowableChanceItem(settings.method_7894(class_1814.field_8907), 6));
    public static final class_1792 D_EIGHT_AMETHYST = registerItem("d_eight_amethyst",
            (settings) -> new ThrowableChanceItem(settings.method_7894(class_1814.field_8907), 8));
    public static final class_1792 D_TEN_AMETHYST = registerItem("d_ten_amethyst",
            (settings) -> new ThrowableChanceItem(settings.method_7894(class_1814.field_8907), 10));
    public static final class_1792 D_TWELVE_AMETHYST = registerItem("d_twelve_amethyst",
            (settings) -> new ThrowableChanceItem(settings.method_7894(class_1814.field_8907), 12));
    public static final class_1792 D_TWENTY_AMETHYST = registerItem("d_twenty_amethyst",
            (settings) -> new ThrowableChanceItem(settings.method_7894(class_1814.field_8907), 20));
    public static final class_1792 D_HUNDRED_AMETHYST = registerItem("d_hundred_amethyst",
            (settings) -> new ThrowableChanceItem(settings.method_7894(class_1814.field_8907), 100));


    // Letter / Word bags
    public static final class_1792 LETTERS_BAG = registerItem("letters_bag",
            settings -> (new LettersBagItem(LettersBagItem.LettersBagType.ALPHABET, settings.method_7889(1)))
    );
    /**
     * Each bag chains method_7889(1) onto the settings before the constructor sees them. Its
     * LettersBagType is the only thing that differs among the five bags.
     */
    public static final class_1792 LETTERS_BAG_NOUNS = registerItem("letters_bag_nouns",
            (settings) -> (new LettersBagItem(LettersBagItem.LettersBagType.NOUN, settings.method_7889(1)))
    );
    public static final class_1792 LETTERS_BAG_VERBS = registerItem("letters_bag_verbs",
            (settings) -> (new LettersBagItem(LettersBagItem.LettersBagType.VERB, settings.method_7889(1)))
    );
    public static final class_1792 LETTERS_BAG_ADJECTIVES = registerItem("letters_bag_adjectives",
            (settings) -> (new LettersBagItem(LettersBagItem.LettersBagType.ADJECTIVE, settings.method_7889(1)))
    );
    public static final class_1792 LETTERS_BAG_ADVERBS = registerItem("letters_bag_adverbs",
            (settings) -> (new LettersBagItem(LettersBagItem.LettersBagType.ADVERB, settings.method_7889(1)))
    );

    // Cards
    public static final class_1792 BLANK_DECK = registerItem("blank_deck",
            (settings) -> new BlankDeckItem(settings)
    );

    /**
     * Of all the items, only the flash card deck also attaches CURRENTLY_DRAWN_FLASH_CARD, with
     * -1, next to CURRENT_OBJECT 0 and the default recently drawn list. These values go onto the
     * settings before method_7889(1) and the FlashCardType argument.
     */
    public static final class_1792 FLASH_CARD_DECK_BASE = registerItem("flash_card_deck_base",
            (settings) -> new FlashCardDeckItem(
                    settings.method_57349(
                            ModDataComponentTypes.CURRENT_OBJECT, 0
                    ).method_57349(
                            ModDataComponentTypes.CURRENTLY_DRAWN_FLASH_CARD, -1
                    ).method_57349(
                            ModDataComponentTypes.RECENTLY_DRAWN_CARDS,
                            RecentlyDrawnCardsComponent.DEFAULT
                    ).method_7889(1),
                    FlashCardDeckItem.FlashCardType.FLASH_CARD_BASE)
    );

    /**
     * The card decks share one pattern: CURRENT_OBJECT starts at 0, RECENTLY_DRAWN_CARDS starts at
     * its DEFAULT, then method_7889(1). The int and string passed after the settings differ per
     * deck (52 and "playing_card_deck" here), and the string repeats the name given to
     * registerItem.
     */
    public static final class_1792 PLAYING_CARD_DECK = registerItem("playing_card_deck",
            (settings) -> new PlayingCardDeckItem(
                    settings.method_57349(
                            ModDataComponentTypes.CURRENT_OBJECT, 0
                    ).method_57349(
                            ModDataComponentTypes.RECENTLY_DRAWN_CARDS,
                            RecentlyDrawnCardsComponent.DEFAULT
                    ).method_7889(1),
                    52,
                    "playing_card_deck")
    );

    /**
     * Same deck pattern, with 56 and "minor_arcana_deck" as the trailing arguments.
     */
    public static final class_1792 MINOR_ARCANA_DECK = registerItem("minor_arcana_deck",
            (settings) -> new MinorArcanaDeckItem(
                    settings.method_57349(
                            ModDataComponentTypes.CURRENT_OBJECT, 0
                    ).method_57349(
                            ModDataComponentTypes.RECENTLY_DRAWN_CARDS,
                            RecentlyDrawnCardsComponent.DEFAULT
                    ).method_7889(1),
                    56,
                    "minor_arcana_deck")
    );

    /**
     * Same deck pattern, with 22 and "major_arcana_deck"; the many things deck below also passes
     * 22.
     */
    public static final class_1792 MAJOR_ARCANA_DECK = registerItem("major_arcana_deck",
            (settings) -> new MajorArcanaDeckItem(
                    settings.method_57349(
                            ModDataComponentTypes.CURRENT_OBJECT, 0
                    ).method_57349(
                            ModDataComponentTypes.RECENTLY_DRAWN_CARDS,
                            RecentlyDrawnCardsComponent.DEFAULT
                    ).method_7889(1),
                    22,
                    "major_arcana_deck")
    );

    /**
     * Same defaults and the same 22 as the major arcana deck. Its settings also go through
     * method_7894 with class_1814.field_8903 and through method_24359, the call the netherite coin
     * uses.
     */
    public static final class_1792 MANY_THINGS_DECK = registerItem("many_things_deck",
            (settings) -> new ManyThingsDeckItem(
                    settings.method_57349(
                            ModDataComponentTypes.CURRENT_OBJECT, 0
                    ).method_57349(
                            ModDataComponentTypes.RECENTLY_DRAWN_CARDS,
                            RecentlyDrawnCardsComponent.DEFAULT
                    ).method_7889(1).method_7894(class_1814.field_8903).method_24359(),
                    22,
                    "many_things_deck")
    );

    /**
     * Starts with PuzzleBoxOpenStatusComponent.DEFAULT and CURRENT_OBJECT 0. Unlike the decks it
     * gets no recently drawn list, and its constructor takes only the settings.
     */
    public static final class_1792 PUZZLE_BOX = registerItem("puzzle_box",
            (settings) -> new PuzzleBoxItem(
                    settings.method_57349(
                            ModDataComponentTypes.PUZZLE_BOX_OPEN_STATUS,
                            PuzzleBoxOpenStatusComponent.DEFAULT
                    ).method_57349(
                            ModDataComponentTypes.CURRENT_OBJECT, 0
                    ).method_7889(1).method_7894(class_1814.field_8904).method_24359())
    );


    // Summoned Tools
    public static final class_1792 SUMMONED_PAXEL = registerItem("summoned_paxel",
            settings -> new SummonedPaxelItem(
                    settings.method_57349(
                                    class_9334.field_49630,
                                    class_3902.field_17274
                            ).method_57349(
                            ModDataComponentTypes.SUMMONED_ITEM_DURABILITY,
                            new SummonedItemDurabilityComponent(
                                    Config.summonedWorldshaperInitialBrightness,
                                    Config.summonedWorldshaperInitialBrightness,
                                    UUID.randomUUID()
                            )
                    ).method_57349(class_9334.field_49641, true).method_24359().method_7889(1).method_66331(
                            ModToolMaterial.SUMMONED, ModTags.Blocks.PAXEL_MINEABLE, 1.0f, -2.8f, 5.0f
                    )
            )
    );

    /**
     * Like the paxel above, the sword fills SUMMONED_ITEM_DURABILITY with its Config initial
     * brightness in both of the first two slots, plus a UUID. registerItem runs this factory once,
     * during class initialization. So that single UUID and the Config value read at that moment
     * become the component value set on the settings for this item, and later Config changes do
     * not alter it.
     */
    public static final class_1792 SUMMONED_SWORD = registerItem("summoned_sword",
            settings -> new SummonedSwordItem(
                    settings.method_57349(
                                    class_9334.field_49630,
                                    class_3902.field_17274
                            ).method_57349(
                            ModDataComponentTypes.SUMMONED_ITEM_DURABILITY,
                            new SummonedItemDurabilityComponent(
                                    Config.summonedSwordInitialBrightness,
                                    Config.summonedSwordInitialBrightness,
                                    UUID.randomUUID()
                            )
                    ).method_57349(class_9334.field_49641, true).method_24359().method_7889(1).method_66333(
                            ModToolMaterial.SUMMONED, 3.0f, -2.4f
                    )
            )
    );

    /**
     * The bow follows the same summoned pattern but, instead of a tool call, ends with
     * method_61649(32). That is the call ModToolMaterial.applyBaseSettings makes with
     * enchantmentValue, which for ModToolMaterial.SUMMONED is also 32.
     */
    public static final class_1792 SUMMONED_BOW = registerItem("summoned_bow",
            settings -> new SummonedBowItem(
                    settings.method_57349(
                                    class_9334.field_49630,
                                    class_3902.field_17274
                            ).method_57349(
                            ModDataComponentTypes.SUMMONED_ITEM_DURABILITY,
                            new SummonedItemDurabilityComponent(
                                    Config.summonedBowInitialBrightness,
                                    Config.summonedBowInitialBrightness,
                                    UUID.randomUUID()
                            )
                    ).method_57349(class_9334.field_49641, true).method_24359().method_7889(1).method_61649(32)
            )
    );


    // Summoned Arrow
    public static final class_1792 SUMMONED_ARROW = registerItem("summoned_arrow",
            settings -> new SummonedArrowItem(
                    settings.method_57349(class_9334.field_49641, true).method_24359()
            )
    );


    // Summoned Armor
    public static final class_1792 SUMMONED_HELMET = registerItem("summoned_helmet",
            settings -> new SummonedArmorItem(
                    settings.method_57349(
                                    class_9334.field_49630,
                                    class_3902.field_17274
                            ).method_57349(
                            ModDataComponentTypes.SUMMONED_ITEM_DURABILITY,
                            new SummonedItemDurabilityComponent(
                                    Config.summonedHelmetInitialBrightness,
                                    Config.summonedHelmetInitialBrightness,
                                    UUID.randomUUID()
                            )
                    ).method_57349(class_9334.field_49641, true).method_24359().method_7889(1).method_66332(
                            ModArmorMaterials.SUMMONED, class_8051.field_41934
                    )
            )
    );

    /**
     * The four armor pieces differ only in which Config brightness fills the durability component
     * and which class_8051 field is passed with ModArmorMaterials.SUMMONED to method_66332. The
     * arrow above is the one summoned item with neither the durability component nor
     * method_7889(1).
     */
    public static final class_1792 SUMMONED_CHESTPLATE = registerItem("summoned_chestplate",
            settings -> new SummonedArmorItem(
                    settings.method_57349(
                                    class_9334.field_49630,
                                    class_3902.field_17274
                            ).method_57349(
                            ModDataComponentTypes.SUMMONED_ITEM_DURABILITY,
                            new SummonedItemDurabilityComponent(
                                    Config.summonedChestplateInitialBrightness,
                                    Config.summonedChestplateInitialBrightness,
                                    UUID.randomUUID()
                            )
                    ).method_57349(class_9334.field_49641, true).method_24359().method_7889(1).method_66332(
                            ModArmorMaterials.SUMMONED, class_8051.field_41935
                    )
            )
    );

    public static final class_1792 SUMMONED_LEGGINGS = registerItem("summoned_leggings",
            settings -> new SummonedArmorItem(
                    settings.method_57349(
                                    class_9334.field_49630,
                                    class_3902.field_17274
                            ).method_57349(
                            ModDataComponentTypes.SUMMONED_ITEM_DURABILITY,
                            new SummonedItemDurabilityComponent(
                                    Config.summonedLeggingsInitialBrightness,
                                    Config.summonedLeggingsInitialBrightness,
                                    UUID.randomUUID()
                            )
                    ).method_57349(class_9334.field_49641, true).method_24359().method_7889(1).method_66332(
                            ModArmorMaterials.SUMMONED, class_8051.field_41936
                    )
            )
    );

    public static final class_1792 SUMMONED_BOOTS = registerItem("summoned_boots",
            settings -> new SummonedArmorItem(
                    settings.method_57349(
                                    class_9334.field_49630,
                                    class_3902.field_17274
                            ).method_57349(
                            ModDataComponentTypes.SUMMONED_ITEM_DURABILITY,
                            new SummonedItemDurabilityComponent(
                                    Config.summonedBootsInitialBrightness,
                                    Config.summonedBootsInitialBrightness,
                                    UUID.randomUUID()
                            )
                    ).method_57349(class_9334.field_49641, true).method_24359().method_7889(1).method_66332(
                            ModArmorMaterials.SUMMONED, class_8051.field_41937
                    )
            )
    );


    /**
     * Builds one settings object and passes it to method_63686 with a key made from
     * class_7924.field_41197 and the "chancechoice" identifier. It then hands the settings to the
     * factory and registers the returned item under an identifier built from the same two strings.
     * The key is attached before the factory runs, so every setting the factory chains on, and the
     * item constructor, see settings that already carry this id. The registered item is returned
     * and stored in the calling field.
     */
    private static class_1792 registerItem(String name, Function<class_1792.class_1793, class_1792> function) {
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("chancechoice", name),
                function.apply(new class_1792.class_1793().method_63686(class_5321.method_29179(class_7924.field_41197,
                        class_2960.method_60655("chancechoice", name)))));
    }

    /**
     * Performs no registration itself. Calling this static method makes Java initialize ModItems
     * if it has not been initialized yet, which runs every field initializer above and thus every
     * registerItem call. A second call only logs again.
     */
    public static void registerModItems() {
        ChanceChoiceMod.LOGGER.info("Registering items for chancechoice");
    }
}
