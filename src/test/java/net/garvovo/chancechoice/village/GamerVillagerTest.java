/*
 * Checks the gamer villager profession through the registries alone. Its job site must be the
 * chance table's point of interest and no other mod's. At each level from one to five, its two
 * trade factories, run many times, must yield exactly the trades listed in OFFERS while keeping
 * the limits in checkSold. Trades are compared as strings from describe, so a failure names the
 * unexpected trade.
 */
package net.garvovo.chancechoice.village;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.garvovo.chancechoice.ModTestSupport;
import net.fabricmc.fabric.api.object.builder.v1.trade.TradeOfferHelper;
import net.fabricmc.fabric.api.object.builder.v1.world.poi.PointOfInterestHelper;
import net.minecraft.class_1646;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1914;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3852;
import net.minecraft.class_3853;
import net.minecraft.class_4158;
import net.minecraft.class_5250;
import net.minecraft.class_5321;
import net.minecraft.class_5819;
import net.minecraft.class_6880;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_9284;
import net.minecraft.class_9334;

import org.junit.jupiter.api.Test;

class GamerVillagerTest {
    // Every offer a level can make, as "buy[+second]>sell" item paths.
    private static final Map<Integer, Set<String>> OFFERS = Map.of(
            1, Set.of("emerald>coin_wooden", "emerald>coin_stone", "emerald>coin_copper",
                    "emerald>d_four", "emerald>d_six", "emerald>d_eight", "emerald>d_ten"),
            2, Set.of("emerald>coin_iron", "emerald>coin_golden", "emerald>d_twelve", "emerald>d_twenty",
                    "emerald>d_hundred", "emerald+blank_deck>playing_card_deck"),
            3, Set.of("emerald>ink_sac", "emerald>glow_ink_sac", "emerald+blank_deck>flash_card_deck_base",
                    "emerald+letters_bag>letters_bag_nouns", "emerald+letters_bag>letters_bag_verbs",
                    "emerald+letters_bag>letters_bag_adjectives", "emerald+letters_bag>letters_bag_adverbs"),
            4, Set.of("trial_key>emerald", "ominous_trial_key>emerald", "emerald>firework_rocket"),
            5, Set.of("dragon_egg+elytra>ender_dragon_spawn_egg", "blaze_rod+wither_rose>wither_spawn_egg",
                    "echo_shard+disc_fragment_5>warden_spawn_egg",
                    "prismarine_crystals+sponge>elder_guardian_spawn_egg", "diamond+emerald>dragon_egg",
                    "emerald+nautilus_shell>sniffer_egg", "dragon_egg+nether_star>puzzle_box", "emerald>diamond",
                    "emerald+blank_deck>major_arcana_deck"));

    /**
     * All of the mod's ids share the chancechoice namespace, and only the path differs.
     */
    private static class_2960 id(String path) {
        return class_2960.method_60655("chancechoice", path);
    }

    @Test
    void gamerProfessionTakesTheChanceTableAsItsJobSite() {
        ModTestSupport.start();
        // The point of interest and its block are looked up by id, so a changed registration id
        // fails here first.
        class_4158 poi = class_7923.field_41128.method_63535(id("gamerpoi"));
        class_2248 table = class_7923.field_41175.method_63535(id("chance_table"));
        // The chance table has a single state.
        assertEquals(Set.of(table.method_9564()), poi.blockStates());

        class_3852 gamer = class_7923.field_41195.method_63535(id("gamer"));
        // The translation key stays under entity.minecraft.villager, not under the mod's
        // namespace.
        assertEquals("entity.minecraft.villager.gamer", ((class_5250) gamer.id()).getKey());
        // Both workstation predicates are tested on the registry entry for the point of interest,
        // not on the object itself.
        class_6880<class_4158> site = class_7923.field_41128.method_47983(poi);
        assertTrue(gamer.heldWorkstation().test(site));
        assertTrue(gamer.acquirableWorkstation().test(site));

        // Another mod's job site is not the gamer's.
        class_4158 other = PointOfInterestHelper.register(class_2960.method_60655("i11test", "other_poi"), 1, 1,
                class_2246.field_10566);
        // A point of interest from another namespace, on class_2246.field_10566, must fail both
        // predicates, so the match is on this exact entry and not on any registered one.
        class_6880<class_4158> otherSite = class_7923.field_41128.method_47983(other);
        assertFalse(gamer.heldWorkstation().test(otherSite));
        assertFalse(gamer.acquirableWorkstation().test(otherSite));
    }

    @Test
    void gamerTradesAtLevelsOneToFiveSellWhatEachLevelNames() {
        class_3218 world = ModTestSupport.overworld();
        class_1646 villager = new class_1646(null, world);
        class_5819 random = class_5819.method_43047();
        // Trades are found by the profession's registry key, built from the same gamer id.
        class_5321<class_3852> gamer = class_5321.method_29179(class_7924.field_41234, id("gamer"));
        for (int level = 1; level <= 5; level++) {
            // Each level registers exactly two factories, so adding or losing one fails this size
            // check before any offer is made.
            List<class_3853.class_1652> factories = TradeOfferHelper.getVillagerOffers(gamer, level);
            assertEquals(2, factories.size(), "level " + level);
            Set<String> seen = new HashSet<>();
            // 300 rounds of both factories give 600 offers per level. Between them, these must hit
            // every listed trade, all nine at level 5, or the final set comparison fails.
            for (int i = 0; i < 300; i++) {
                for (class_3853.class_1652 factory : factories) {
                    class_1914 offer = factory.method_7246(world, villager, random);
                    String described = describe(offer);
                    // An offer outside the level's list fails at once, with the level and the
                    // described trade in the message.
                    assertTrue(OFFERS.get(level).contains(described), "level " + level + ": " + described);
                    seen.add(described);
                    checkSold(level, offer);
                }
            }
            // Every named item can come up, none is left out by the index ranges.
            assertEquals(OFFERS.get(level), seen, "level " + level);
        }
    }

    /**
     * Per-offer rules: level 1 charges 1 to 3 of the first buy item, and levels 1 and 2 sell items
     * carrying the class_9334.field_49644 component. Level 5 offers can be used once. Any sale of
     * class_1802.field_8639 must hold 3 to 7 items, with a flight duration of 1 to 4, 1 to 4
     * explosions and a price of 15 to 19.
     */
    private static void checkSold(int level, class_1914 offer) {
        class_1799 sell = offer.getSellItem();
        // The price is the count of the first buy stack, whatever that item is; the second buy
        // stack's count is never checked.
        int price = offer.getFirstBuyItem().count();
        if (level == 1) assertTrue(price >= 1 && price <= 3, "price " + price);
        if (level <= 2) assertNotNull(sell.method_58694(class_9334.field_49644), "dye on " + sell);
        if (level == 5) assertEquals(1, offer.getMaxUses());
        if (sell.method_7909() == class_1802.field_8639) {
            class_9284 fireworks = sell.method_58694(class_9334.field_49616);
            assertTrue(sell.method_7947() >= 3 && sell.method_7947() <= 7);
            assertTrue(fireworks.flightDuration() >= 1 && fireworks.flightDuration() <= 4);
            assertTrue(fireworks.explosions().size() >= 1 && fireworks.explosions().size() <= 4);
            assertTrue(price >= 15 && price <= 19, "price " + price);
        }
    }

    /**
     * Builds strings such as emerald+blank_deck>playing_card_deck; with no second buy item the
     * plus part is left out, as in emerald>d_six.
     */
    private static String describe(class_1914 offer) {
        String second = offer.getSecondBuyItem().map(item -> "+" + path(item.item())).orElse("");
        return path(offer.getFirstBuyItem().item()) + second + ">" + path(offer.getSellItem().method_7909());
    }

    /**
     * Only the path is kept, so minecraft:emerald and chancechoice:coin_wooden both appear bare
     * and OFFERS need not name namespaces.
     */
    private static String path(class_1792 item) {
        return class_7923.field_41178.method_10221(item).method_12832();
    }
}
