/*
 * Registers the trades of the profession named by ModVillagerProfessions.GAMER_KEY, one
 * registerVillagerOffers call for each level from 1 to 5. Every level adds two factory lambdas,
 * and each lambda builds a fresh class_1914 whenever it runs, using the world and random source it
 * is given. The private helpers pick an item from a small fixed list and set its
 * class_9334.field_49644 component to a colour made from one, two or four random class_1767 picks.
 * They then wrap the item in an offer priced in class_1802.field_8687. registerGamerTradeOffers
 * must be called for any of these trades to be registered.
 */
package net.garvovo.chancechoice.village;

import it.unimi.dsi.fastutil.ints.IntArrayList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;

import net.garvovo.chancechoice.item.ModItems;
import net.fabricmc.fabric.api.object.builder.v1.trade.TradeOfferHelper;
import net.minecraft.class_1767;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1914;
import net.minecraft.class_3218;
import net.minecraft.class_5819;
import net.minecraft.class_9282;
import net.minecraft.class_9283;
import net.minecraft.class_9284;
import net.minecraft.class_9306;
import net.minecraft.class_9334;

public class ModTradeOffers {
    /**
     * The second argument is the level. Each consumer appends exactly two factories to the list it
     * receives. No factory reads its entity parameter.
     */
    public static void registerGamerTradeOffers() {
        TradeOfferHelper.registerVillagerOffers(ModVillagerProfessions.GAMER_KEY, 1, factories -> {
            factories.add((world, entity, random) ->
                    randomLowTierCoin(world, random));
            factories.add((world, entity, random) ->
                    randomLowTierDie(world, random));
        });

        TradeOfferHelper.registerVillagerOffers(ModVillagerProfessions.GAMER_KEY, 2, factories -> {
            factories.add((world, entity, random) ->
            {
                // A single method_43056 result decides whether this slot offers a mid-tier coin or
                // a mid-tier die; each offer is one or the other.
                if (random.method_43056()) {
                    return randomMidTierCoin(world, random);
                } else {
                    return randomMidTierDie(world, random);
                }
            });

            factories.add((world, entity, random) -> {
                class_1799 playingCardDeck = new class_1799(ModItems.PLAYING_CARD_DECK);
                // The deck is coloured from two mixed class_1767 picks before it goes into the
                // offer, so two offers from this factory can differ in colour.
                playingCardDeck.method_57379(class_9334.field_49644, randomMixedDyedColor(world, random));

                // This form takes an Optional second input: the ModItems.BLANK_DECK is taken along
                // with the field_8687 count and comes back as the coloured deck. By the labels in
                // createRandomFireworkTrade, the trailing 5, 5 and 0.03F are max uses, merchant
                // experience and price multiplier.
                return new class_1914(
                        new class_9306(class_1802.field_8687, random.method_39332(4, 5)),
                        Optional.of(new class_9306(ModItems.BLANK_DECK)),
                        playingCardDeck,
                        5,
                        5,
                        0.03F
                );
            });
        });

        TradeOfferHelper.registerVillagerOffers(ModVillagerProfessions.GAMER_KEY, 3, factories -> {
            factories.add((world, entity, random) -> {
                // The two branches differ in cost range, output item and experience, which is 5
                // for the first branch and 10 for the second.
                boolean useFirst = random.method_43056();
                if (useFirst) {
                    return new class_1914(
                            new class_9306(class_1802.field_8687, random.method_39332(3, 6)),
                            new class_1799(class_1802.field_8794, random.method_39332(4, 7)),
                            5,
                            5,
                            0.02F
                    );
                } else {
                    return new class_1914(
                            new class_9306(class_1802.field_8687, random.method_39332(6, 8)),
                            new class_1799(class_1802.field_28410, random.method_39332(3, 6)),
                            5,
                            10,
                            0.02F
                    );
                }
            });

            factories.add((world, entity, random) -> {
                // i selects one of five offers. Value 0 turns a ModItems.BLANK_DECK into the
                // flash-card deck, and values 1 to 3 turn a ModItems.LETTERS_BAG into the noun,
                // verb or adjective bag. The final else catches 4 and any other value, giving the
                // adverb bag.
                int i = random.method_39332(0, 4);

                if (i == 0) {
                    return new class_1914(
                            new class_9306(class_1802.field_8687, random.method_39332(4, 8)),
                            Optional.of(new class_9306(ModItems.BLANK_DECK)),
                            new class_1799(ModItems.FLASH_CARD_DECK_BASE),
                            5,
                            10,
                            0.02F
                    );
                } else if (i == 1) {
                    return new class_1914(
                            new class_9306(class_1802.field_8687, random.method_39332(4, 8)),
                            Optional.of(new class_9306(ModItems.LETTERS_BAG)),
                            new class_1799(ModItems.LETTERS_BAG_NOUNS),
                            5,
                            10,
                            0.02F
                    );
                } else if (i == 2) {
                    return new class_1914(
                            new class_9306(class_1802.field_8687, random.method_39332(4, 8)),
                            Optional.of(new class_9306(ModItems.LETTERS_BAG)),
                            new class_1799(ModItems.LETTERS_BAG_VERBS),
                            5,
                            10,
                            0.02F
                    );
                }
                else if (i == 3) {
                    return new class_1914(
                            new class_9306(class_1802.field_8687, random.method_39332(4, 8)),
                            Optional.of(new class_9306(ModItems.LETTERS_BAG)),
                            new class_1799(ModItems.LETTERS_BAG_ADJECTIVES),
                            5,
                            10,
                            0.02F
                    );
                }
                else {
                    return new class_1914(
                            new class_9306(class_1802.field_8687, random.method_39332(4, 8)),
                            Optional.of(new class_9306(ModItems.LETTERS_BAG)),
                            new class_1799(ModItems.LETTERS_BAG_ADVERBS),
                            5,
                            10,
                            0.02F
                    );
                }

            });
        });

        TradeOfferHelper.registerVillagerOffers(ModVillagerProfessions.GAMER_KEY, 4, factories -> {
            factories.add((world, entity, random) -> {
                // Here the flow reverses: one class_1802 item is taken and a field_8687 stack is
                // given back. The count comes from method_39332(6, 10) or method_39332(10, 15),
                // and experience is 10 or 15 depending on the branch.
                if (random.method_43056()) {
                    return new class_1914(
                            new class_9306(class_1802.field_47315),
                            new class_1799(class_1802.field_8687, random.method_39332(6, 10)),
                            5,
                            10,
                            0.02F
                    );
                } else {
                    return new class_1914(
                            new class_9306(class_1802.field_50139),
                            new class_1799(class_1802.field_8687, random.method_39332(10, 15)),
                            5,
                            15,
                            0.02F
                    );
                }
            });

            // createRandomFireworkTrade takes only the random source, so this factory passes
            // nothing else. Because the method is public, the same trade can be built outside this
            // registration.
            factories.add((world, entity, random) ->
                            createRandomFireworkTrade(random)
            );
        });

        TradeOfferHelper.registerVillagerOffers(ModVillagerProfessions.GAMER_KEY, 5, factories -> {
            factories.add((world, entity, random) ->
                    topTierTradeOffer(world, random)
            );

            factories.add((world, entity, random) -> {
                class_1799 majorArcanaDeck = new class_1799(ModItems.MAJOR_ARCANA_DECK);
                // The major arcana deck's colour comes from four picks mixed in two rounds. Its
                // max uses is 1, the lowest of the fixed-item trades.
                majorArcanaDeck.method_57379(class_9334.field_49644, randomDoubleMixedDyedColor(world, random));

                return new class_1914(
                        new class_9306(class_1802.field_8687, random.method_39332(15, 18)),
                        Optional.of(new class_9306(ModItems.BLANK_DECK)),
                        majorArcanaDeck,
                        1,
                        5,
                        0.03F
                );
            });
        });
    }

    /**
     * The list is rebuilt on every call. Since the index is bounded by coins.size() - 1, adding an
     * item widens the pick with no other change.
     */
    private static class_1914 randomLowTierCoin(class_3218 world, class_5819 random) {
        List<class_1792> coins = new ArrayList<>();
        coins.add(ModItems.COIN_WOODEN);
        coins.add(ModItems.COIN_STONE);
        coins.add(ModItems.COIN_COPPER);

        int price = random.method_39332(1, 3);
        class_1799 itemStack = new class_1799(coins.get(random.method_39332(0, coins.size() - 1)));
        // The colour is set on the stack before it is placed in class_1914, so the sold item
        // carries it.
        itemStack.method_57379(class_9334.field_49644, randomDyedColor(world, random));
        // The terms are 8 uses, 2 experience and a 0.05 multiplier, the lowest experience among
        // the helpers.
        return new class_1914(
                new class_9306(class_1802.field_8687, price),
                itemStack,
                8,
                2,
                0.05f);
    }

    /**
     * Same shape as randomLowTierCoin, drawing from four dice, with the same price call, colour
     * step and trade terms.
     */
    private static class_1914 randomLowTierDie(class_3218 world, class_5819 random) {
        List<class_1792> dice = new ArrayList<>();
        dice.add(ModItems.D_FOUR);
        dice.add(ModItems.D_SIX);
        dice.add(ModItems.D_EIGHT);
        dice.add(ModItems.D_TEN);

        int price = random.method_39332(1, 3);
        class_1799 itemStack = new class_1799(dice.get(random.method_39332(0, dice.size() - 1)));
        itemStack.method_57379(class_9334.field_49644, randomDyedColor(world, random));
        return new class_1914(
                new class_9306(class_1802.field_8687, price),
                itemStack,
                8,
                2,
                0.05F);
    }

    /**
     * List.of makes a read-only list, which is enough here because the list is only indexed.
     */
    private static class_1914 randomMidTierCoin(class_3218 world, class_5819 random) {
        List<class_1792> coins = List.of(ModItems.COIN_IRON, ModItems.COIN_GOLDEN);

        int price = random.method_39332(3, 5);
        class_1799 itemStack = new class_1799(coins.get(random.method_39332(0, coins.size() - 1)));
        itemStack.method_57379(class_9334.field_49644, randomMixedDyedColor(world, random));
        return new class_1914(
                new class_9306(class_1802.field_8687, price),
                itemStack,
                8,
                5,
                0.05F);
    }

    private static class_1914 randomMidTierDie(class_3218 world, class_5819 random) {
        List<class_1792> dice = new ArrayList<>();
        dice.add(ModItems.D_TWELVE);
        dice.add(ModItems.D_TWENTY);
        dice.add(ModItems.D_HUNDRED);

        int price = class_5819.method_43047().method_39332(3, 5);
        class_1799 itemStack = new class_1799(dice.get(random.method_39332(0, dice.size() - 1)));
        itemStack.method_57379(class_9334.field_49644, randomMixedDyedColor(world, random));
        // The terms match randomMidTierCoin: 8 uses, 5 experience and 0.05. Only the item list
        // differs.
        return new class_1914(
                new class_9306(class_1802.field_8687, price),
                itemStack,
                8,
                5,
                0.05F);
    }

    /**
     * Picks one class_1767 constant by index over values() and wraps its method_7787 result in a
     * class_9282.
     */
    private static class_9282 randomDyedColor(class_3218 world, class_5819 random) {
        List<class_1767> dyeColors = Arrays.stream(class_1767.values()).toList();
        class_1767 dyeColor = dyeColors.get(random.method_39332(0, dyeColors.size() - 1));
        return new class_9282(dyeColor.method_7787());
    }

    /**
     * The two picks are independent and may be the same constant. They are combined through
     * class_1767.method_65355 with the world, and the combined constant's method_7787 result is
     * stored.
     */
    private static class_9282 randomMixedDyedColor(class_3218 world, class_5819 random) {
        List<class_1767> dyeColors = Arrays.stream(class_1767.values()).toList();
        class_1767 dyeColor1 = dyeColors.get(random.method_39332(0, dyeColors.size() - 1));
        class_1767 dyeColor2 = dyeColors.get(random.method_39332(0, dyeColors.size() - 1));

        return new class_9282(class_1767.method_65355(world, dyeColor1, dyeColor2).method_7787());
    }

    /**
     * Mixes in a tree: picks 1 and 2 combine, picks 3 and 4 combine, and then the two results
     * combine, so the final colour depends on four independent picks.
     */
    private static class_9282 randomDoubleMixedDyedColor(class_3218 world, class_5819 random) {
        List<class_1767> dyeColors = Arrays.stream(class_1767.values()).toList();
        class_1767 dyeColor1 = dyeColors.get(random.method_39332(0, dyeColors.size() - 1));
        class_1767 dyeColor2 = dyeColors.get(random.method_39332(0, dyeColors.size() - 1));
        class_1767 dyeColor3 = dyeColors.get(random.method_39332(0, dyeColors.size() - 1));
        class_1767 dyeColor4 = dyeColors.get(random.method_39332(0, dyeColors.size() - 1));
        
        class_1767 dyeColorFinal1 = class_1767.method_65355(world, dyeColor1, dyeColor2);
        class_1767 dyeColorFinal2 = class_1767.method_65355(world, dyeColor3, dyeColor4);

        return new class_9282(class_1767.method_65355(world, dyeColorFinal1, dyeColorFinal2).method_7787());
    }

    /**
     * Builds a class_1802.field_8639 stack whose count comes from method_39332(3, 7). It attaches
     * a class_9284 holding a flight value and the generated explosions. The price is basePrice
     * plus method_43048(5) of field_8687, so a roll of 3 gives 15 + 3 = 18.
     */
    public static class_1914 createRandomFireworkTrade(class_5819 random) {
        class_1799 firework = new class_1799(class_1802.field_8639, random.method_39332(3, 7));

        // Create 1-4 random explosions
        int explosionCount = 1 + random.method_43048(4); // 1-4 explosions
        // The list is filled completely before class_9284 is built, so the component receives
        // every explosion.
        List<class_9283> explosions = new ArrayList<>();

        for (int i = 0; i < explosionCount; i++) {
            explosions.add(generateRandomExplosion(random));
        }

        // Create fireworks with random flight duration (1-4)
        firework.method_57379(class_9334.field_49616, new class_9284(random.method_39332(1, 4), explosions));

        // basePrice is the floor of the price; the random part is only ever added on top of it.
        int basePrice = 15;

        return new class_1914(
                new class_9306(class_1802.field_8687, basePrice + random.method_43048(5)),
                firework,
                1,     // maxUses
                5,    // merchant experience
                0.03F  // price multiplier
        );
    }

    /**
     * Each call is independent of the others. The shape is picked by index over
     * class_9283.class_1782.values(), and the main and fade colour lists store the int from
     * method_7790, not the class_1767 itself. Picks are independent, so the same colour can repeat
     * within a list.
     */
    private static class_9283 generateRandomExplosion(class_5819 random) {
        // Random shape
        class_9283.class_1782 type = class_9283.class_1782.values()[
                random.method_43048(class_9283.class_1782.values().length)];

        // 1-3 random colors
        IntArrayList colorIds = new IntArrayList();
        int colorCount = 1 + random.method_43048(3);
        for (int i = 0; i < colorCount; i++) {
            class_1767 dye = class_1767.values()[random.method_43048(class_1767.values().length)];
            colorIds.add(dye.method_7790());
        }

        // 0-2 random fade colors
        IntArrayList fadeIds = new IntArrayList();
        // When fadeCount is zero, the loop does not run and fadeIds is passed on empty.
        int fadeCount = random.method_43048(3);
        for (int i = 0; i < fadeCount; i++) {
            class_1767 dye = class_1767.values()[random.method_43048(class_1767.values().length)];
            fadeIds.add(dye.method_7790());
        }

        // Random effects
        boolean trail = random.method_43056();    // 50% chance
        boolean twinkle = random.method_43056();  // 50% chance

        return new class_9283(type, colorIds, fadeIds, trail, twinkle);
    }

    /**
     * Starts from defaults of one field_8687 in, no second input and one field_8477 out, and the
     * switch may replace all three. The terms 1, 5 and 0.05F are the same for every case.
     */
    private static class_1914 topTierTradeOffer(class_3218 world, class_5819 random) {
        class_9306 buyItem = new class_9306(class_1802.field_8687);
        Optional<class_9306> buyItem2 = Optional.empty();
        class_1799 sellItem = new class_1799(class_1802.field_8477);
        int maxUses = 1;
        int merchantExperience = 5;
        float priceMultiplier = 0.05F;

        // Each case sets all three items, so no case depends on another. Any result outside 1 to
        // 7, such as 8, reaches default and returns the defaults unchanged. Case 5 takes the
        // default output item field_8477 as its input, and cases 1 and 7 take field_8840, which is
        // the item case 5 gives.
        switch (random.method_39332(1, 8)) {
            case 1: {
                buyItem = new class_9306(class_1802.field_8840);
                buyItem2 = Optional.of(new class_9306(class_1802.field_8833));
                sellItem = new class_1799(class_1802.field_40865);
            }
            break;

            case 2: {
                buyItem = new class_9306(class_1802.field_8894, 35 + random.method_43048(10));
                buyItem2 = Optional.of(new class_9306(class_1802.field_17515, random.method_43048(10)));
                sellItem = new class_1799(class_1802.field_40867);
            }
            break;

            case 3: {
                buyItem = new class_9306(class_1802.field_38746, 25 + random.method_43048(10));
                buyItem2 = Optional.of(new class_9306(class_1802.field_38974, random.method_43048(5)));
                sellItem = new class_1799(class_1802.field_38219);
            }
            break;

            case 4: {
                buyItem = new class_9306(class_1802.field_8434, 35 + random.method_43048(10));
                buyItem2 = Optional.of(new class_9306(class_1802.field_8535, random.method_43048(10)));
                sellItem = new class_1799(class_1802.field_8769);
            }
            break;

            case 5: {
                buyItem = new class_9306(class_1802.field_8477, 50 + random.method_43048(14));
                buyItem2 = Optional.of(new class_9306(class_1802.field_8687, random.method_43048(64)));
                sellItem = new class_1799(class_1802.field_8840);
            }
            break;

            case 6: {
                buyItem = new class_9306(class_1802.field_8687, 30 + random.method_43048(34));
                buyItem2 = Optional.of(new class_9306(class_1802.field_8864, random.method_43048(10)));
                sellItem = new class_1799(class_1802.field_43193);
            }
            break;

            case 7: {
                buyItem = new class_9306(class_1802.field_8840);
                buyItem2 = Optional.of(new class_9306(class_1802.field_8137, random.method_43048(64)));
                sellItem = new class_1799(ModItems.PUZZLE_BOX);
            }
            break;

            default:
                break;
        }

        // The buyItem2 Optional goes through as it stands, so cases without a second input, which
        // is only the default path, produce a one-input trade.
        return new class_1914(
                buyItem,
                buyItem2,
                sellItem,
                maxUses,
                merchantExperience,
                priceMultiplier
        );
    }

}
