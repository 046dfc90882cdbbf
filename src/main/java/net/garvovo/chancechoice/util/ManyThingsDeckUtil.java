/*
 * Carries out a numbered card draw for a user. doCardEffect switches on card values 1 to 22; any
 * other value matches no case and does nothing. Depending on the case, it adds class_1293
 * instances, clears them by method_18792 category, spawns mobs or enchanted item entities, empties
 * or curses inventory stacks, moves the field_25179 world's clock, teleports or damages the user,
 * and plays at least one sound. getEntityCoordinates places spawned mobs around the user, the
 * random pickers serve case 12, and createTeleportTarget serves case 3. Durations come from the
 * static Config.deckOfManyThingsItemEffectDurationTicks, read at each call.
 */
package net.garvovo.chancechoice.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import net.garvovo.chancechoice.config.Config;
import net.garvovo.chancechoice.effect.ModStatusEffects;
import net.garvovo.chancechoice.item.ModItems;
import net.minecraft.class_10823;
import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1493;
import net.minecraft.class_1498;
import net.minecraft.class_1528;
import net.minecraft.class_1542;
import net.minecraft.class_1545;
import net.minecraft.class_1548;
import net.minecraft.class_1639;
import net.minecraft.class_1657;
import net.minecraft.class_1767;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1887;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2902;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3489;
import net.minecraft.class_3730;
import net.minecraft.class_4081;
import net.minecraft.class_5134;
import net.minecraft.class_5321;
import net.minecraft.class_5454;
import net.minecraft.class_5455;
import net.minecraft.class_5819;
import net.minecraft.class_6880;
import net.minecraft.class_7924;
import net.minecraft.class_9282;
import net.minecraft.class_9334;
import net.minecraft.class_9346;
import net.minecraft.class_9829;

/**
 * Holds only static methods and no fields, so calls share no state beyond Config and the world
 * objects passed in.
 */
public class ManyThingsDeckUtil {

    /**
     * Item entities appear at pos, and most sounds play there. Mobs are placed around the user's
     * own column instead. Cases 3, 4, 6, 12 and 16 cast world to class_3218 without a check, so
     * those cases require a world of that type. Every enchantment lookup calls get() twice, so it
     * needs both the registry and the named entry to be present.
     */
    public static void doCardEffect(int card, class_1657 user, class_1937 world, class_2338 pos) {
        // Fetched once before the switch, although only the enchantment lookups in cases 11, 13,
        // 14, 18 and 19 read it.
        class_5455 registryManager = world.method_30349();
        switch (card) {
            case 1: // Balance
                user.method_6092(new class_1293(ModStatusEffects.BALANCE_CARD, Config.deckOfManyThingsItemEffectDurationTicks));
                // Same configured duration as the line above, but this one passes a third argument
                // of 4.
                user.method_6092(new class_1293(class_1294.field_16595, Config.deckOfManyThingsItemEffectDurationTicks, 4));
                world.method_45447(null, pos, class_3417.field_15058, class_3419.field_15254);
                break;
            case 2:
                // A positive field_7520 is passed back into method_7316 as is, so a value of 5
                // passes 5; at 0 or below, the fixed value 2 is used instead.
                if (user.field_7520 > 0) {
                    user.method_7316(user.field_7520);
                }
                else {
                    user.method_7316(2);
                }
                user.method_6092(new class_1293(class_1294.field_5904, Config.deckOfManyThingsItemEffectDurationTicks, 4));
                user.method_6092(new class_1293(class_1294.field_5922, Config.deckOfManyThingsItemEffectDurationTicks));
                world.method_45447(null, pos, class_3417.field_14709, class_3419.field_15254);
                break;
            case 3:
                world.method_45447(null, pos, class_3417.field_46945, class_3419.field_15254);
                // The first sound plays at the departure point and the second in the user's new
                // world at the arrival position, so both ends hear the teleport.
                // createTeleportTarget may return null when the target dimension isn't loaded, and
                // this call does not guard against that.
                user.method_5731(createTeleportTarget((class_3218)world, user, pos));
                user.method_73183().method_45447(null, user.method_24515(), class_3417.field_46945, class_3419.field_15254);
                break;
            case 4:
                // Keys of method_6088 whose category equals field_18271 are gathered into a list
                // first, so the removals on the next line run after the stream over the key set
                // has finished rather than while it is being walked.
                List<class_6880<class_1291>> creeperList = user.method_6088().keySet().stream().filter(k -> k.comp_349().method_18792() == class_4081.field_18271).toList();
                creeperList.forEach(user::method_6016);
                for (int i = 0; i < 4; i++) { // spawn 4 charged creepers
                    class_1548 creeperCreeperEntity = new class_1548(class_1299.field_6046, world);
                    // Initialization uses the local difficulty at pos, not at the mob's final
                    // spot, because method_5814 only moves the mob afterwards.
                    creeperCreeperEntity.method_5943((class_3218) world, ((class_3218) world).method_8404(pos), class_3730.field_16471, null);
                    // Each loop pass draws its own offset and rereads the user's block
                    // coordinates, so two of the four mobs can land on the same offset.
                    int[] creeperCoordinates = getEntityCoordinates(user.method_31477(), user.method_31479(), world);
                    creeperCreeperEntity.method_5814(creeperCoordinates[0], creeperCoordinates[1], creeperCoordinates[2]);
                    creeperCreeperEntity.method_5834(true);
                    creeperCreeperEntity.method_5841().method_12778(class_1548.field_7224, true);
                    creeperCreeperEntity.method_5996(class_5134.field_23716).method_6192(40.0);
                    // A duration of -1 is passed to both class_1293 instances on the mob, unlike
                    // the configured duration the user receives.
                    creeperCreeperEntity.method_6092(new class_1293(class_1294.field_5924, -1, 2));
                    creeperCreeperEntity.method_6092(new class_1293(class_1294.field_5904, -1));
                    creeperCreeperEntity.method_5980(user);
                    // Attribute, tracked flag, effects and target are all set before method_8649
                    // adds the mob, so it enters the world already configured.
                    world.method_8649(creeperCreeperEntity);
                    world.method_45447(null, creeperCreeperEntity.method_24515(), class_3417.field_15192, class_3419.field_15254);
                }
                // Added after the removal pass above, so this new instance cannot be stripped by
                // it.
                user.method_6092(new class_1293(class_1294.field_5908, Config.deckOfManyThingsItemEffectDurationTicks, 2));
                world.method_45447(null, pos, class_3417.field_15115, class_3419.field_15254);
                break;
            case 5:
                // Same two-step removal as case 4, but matching category field_18272 instead of
                // field_18271.
                List<class_6880<class_1291>> luckList = user.method_6088().keySet().stream().filter(k -> k.comp_349().method_18792() == class_4081.field_18272).toList();
                luckList.forEach(user::method_6016);
                user.method_6092(new class_1293(class_1294.field_5912, Config.deckOfManyThingsItemEffectDurationTicks));
                user.method_6092(new class_1293(class_1294.field_5926, Config.deckOfManyThingsItemEffectDurationTicks, 2));
                world.method_45447(null, pos, class_3417.field_14627, class_3419.field_15254);
                break;
            case 6: // Flames
                // Same spawn loop as case 4 without the tracked flag; here field_5904 gets a third
                // argument of 2.
                for (int i = 0; i < 4; i++) {
                    class_1545 flamesBlazeEntity = new class_1545(class_1299.field_6099, world);
                    flamesBlazeEntity.method_5943((class_3218) world, ((class_3218) world).method_8404(pos), class_3730.field_16471, null);
                    int[] blazeCoordinates = getEntityCoordinates(user.method_31477(), user.method_31479(), world);
                    flamesBlazeEntity.method_5814(blazeCoordinates[0], blazeCoordinates[1], blazeCoordinates[2]);
                    flamesBlazeEntity.method_5834(true);
                    flamesBlazeEntity.method_5996(class_5134.field_23716).method_6192(40.0);
                    flamesBlazeEntity.method_6092(new class_1293(class_1294.field_5904, -1, 2));
                    flamesBlazeEntity.method_5980(user);
                    world.method_8649(flamesBlazeEntity);
                    world.method_45447(null, flamesBlazeEntity.method_24515(), class_3417.field_15013, class_3419.field_15254);
                }
                world.method_45447(null, pos, class_3417.field_15006, class_3419.field_15254);
                break;
            case 7:
                // Passes the negated field_7520, so a value of 12 becomes method_7316(-12).
                user.method_7316(-user.field_7520);
                // The configured duration is scaled and truncated. With 18000 ticks, 0.011111F
                // gives 199.998, which truncates to 199. Any configured value of 90 or less yields
                // 0.
                user.method_6092(new class_1293(class_1294.field_5916, (int)(0.011111F * Config.deckOfManyThingsItemEffectDurationTicks)));
                // With 18000 ticks, 0.016666F gives 299.988, which truncates to 299.
                user.method_6092(new class_1293(class_1294.field_5919, (int)(0.016666F * Config.deckOfManyThingsItemEffectDurationTicks)));
                user.method_6092(new class_1293(class_1294.field_5909, Config.deckOfManyThingsItemEffectDurationTicks));
                world.method_45447(null, pos, class_3417.field_54530, class_3419.field_15254);
                break;
            case 8: // Gem
                // Each count comes from a fresh method_43047 source. Diamonds have a lower bound
                // of 30, and the three later counts have a lower bound of 5.
                int diamondCount = class_5819.method_43047().method_39332(30, 64);
                for (int i = 0; i < diamondCount; i++) {
                    // Each class_1799 holds one item, so a count of 40 spawns 40 separate item
                    // entities. They sit at pos's integer coordinates, passed without a half-block
                    // offset.
                    class_1542 gemDiamondEntity = new class_1542(world, pos.method_10263(), pos.method_10264(), pos.method_10260(), new class_1799(class_1802.field_8477));
                    // Every item entity spawned in this method gets method_6982(20), including the
                    // enchanted gear in later cases.
                    gemDiamondEntity.method_6982(20);
                    world.method_8649(gemDiamondEntity);
                }
                int emeraldCount = class_5819.method_43047().method_39332(5, 64);
                for (int i = 0; i < emeraldCount; i++) {
                    class_1542 gemEmeraldEntity = new class_1542(world, pos.method_10263(), pos.method_10264(), pos.method_10260(), new class_1799(class_1802.field_8687));
                    gemEmeraldEntity.method_6982(20);
                    world.method_8649(gemEmeraldEntity);
                }
                int lapisCount = class_5819.method_43047().method_39332(5, 64);
                for (int i = 0; i < lapisCount; i++) {
                    class_1542 gemLapisEntity = new class_1542(world, pos.method_10263(), pos.method_10264(), pos.method_10260(), new class_1799(class_1802.field_8759));
                    gemLapisEntity.method_6982(20);
                    world.method_8649(gemLapisEntity);
                }
                int amethystCount = class_5819.method_43047().method_39332(5, 64);
                for (int i = 0; i < amethystCount; i++) {
                    class_1542 gemAmethystEntity = new class_1542(world, pos.method_10263(), pos.method_10264(), pos.method_10260(), new class_1799(class_1802.field_27063));
                    gemAmethystEntity.method_6982(20);
                    world.method_8649(gemAmethystEntity);
                }
                world.method_45447(null, pos, class_3417.field_26942, class_3419.field_15254);
                break;
            case 9:
                // Same two-step removal as case 4 for category field_18271, run before the two new
                // instances are added.
                List<class_6880<class_1291>> nitwitList = user.method_6088().keySet().stream().filter(k -> k.comp_349().method_18792() == class_4081.field_18271).toList();
                nitwitList.forEach(user::method_6016);
                user.method_6092(new class_1293(class_1294.field_5911, Config.deckOfManyThingsItemEffectDurationTicks, 2));
                user.method_6092(new class_1293(class_1294.field_5901, Config.deckOfManyThingsItemEffectDurationTicks, 2));
                world.method_45447(null, pos, class_3417.field_15175, class_3419.field_15254);
                world.method_45447(null, pos, class_3417.field_15119, class_3419.field_15254);
                break;
            case 10:
                // Adds a fixed 30 through method_7316, independent of the current field_7520.
                user.method_7316(30);
                List<class_6880<class_1291>> steveList = user.method_6088().keySet().stream().filter(k -> k.comp_349().method_18792() == class_4081.field_18272).toList();
                steveList.forEach(user::method_6016);
                user.method_6092(new class_1293(class_1294.field_5914, Config.deckOfManyThingsItemEffectDurationTicks, 4));
                // 0.0055555F of the configured duration, so 18000 ticks gives 99.999, which
                // truncates to 99.
                user.method_6092(new class_1293(class_1294.field_5924, (int)(0.0055555F * Config.deckOfManyThingsItemEffectDurationTicks), 4));
                world.method_45447(null, pos, class_3417.field_14709, class_3419.field_15254);
                world.method_45447(null, pos, class_3417.field_15016, class_3419.field_15254);
                break;
            case 11: // Key
                class_1799 keyItemStack = new class_1799(ModItems.SUMMONED_PAXEL);
                // A missing registry or entry makes get() throw, so the efficiency and fortune
                // entries must exist in the world's registries for this case to finish.
                class_6880<class_1887> efficiencyEntry = registryManager.method_46759(class_7924.field_41265).get().method_10223(class_2960.method_60656("efficiency")).get();
                class_6880<class_1887> fortuneEntry = registryManager.method_46759(class_7924.field_41265).get().method_10223(class_2960.method_60656("fortune")).get();
                keyItemStack.method_7978(fortuneEntry, 3);
                keyItemStack.method_7978(efficiencyEntry, 5);
                // The enchanted stack goes into a single item entity with method_5834(true), the
                // same pattern used for the gear in cases 13, 14 and 18.
                class_1542 keyItemEntity = new class_1542(world, pos.method_10263(), pos.method_10264(), pos.method_10260(), keyItemStack);
                keyItemEntity.method_5834(true);
                keyItemEntity.method_6982(20);
                world.method_8649(keyItemEntity);
                world.method_45447(null, pos, class_3417.field_14567, class_3419.field_15254);
                break;
            case 12: // Knight
                class_1498 knightHorseEntity = new class_1498(class_1299.field_6139, world);
                knightHorseEntity.method_5943((class_3218) world, ((class_3218) world).method_8404(pos), class_3730.field_16471, null);
                // Set after initialization, so these three base values replace whatever
                // method_5943 gave the horse.
                knightHorseEntity.method_5996(class_5134.field_23716).method_6192(30.0);
                knightHorseEntity.method_5996(class_5134.field_23728).method_6192(1.0);
                knightHorseEntity.method_5996(class_5134.field_23719).method_6192(0.3375000059604645);
                int[] knightHorseCoordinates = getEntityCoordinates(user.method_31477(), user.method_31479(), world);
                knightHorseEntity.method_5814(knightHorseCoordinates[0], knightHorseCoordinates[1], knightHorseCoordinates[2]);
                knightHorseEntity.method_6766(true);
                knightHorseEntity.method_5673(class_1304.field_55946, new class_1799(class_1802.field_8175));
                class_1799 knightHorseArmorStack = new class_1799(class_1802.field_18138);
                if (world instanceof class_3218 serverWorld) {
                    // Two random class_1767 picks are mixed by randomMixedDyedColor into the
                    // field_49644 component of the stack passed on the second line below.
                    knightHorseArmorStack.method_57379(class_9334.field_49644, randomMixedDyedColor(serverWorld, class_5819.method_43047()));
                }
                knightHorseEntity.method_45375(user, knightHorseArmorStack);
                knightHorseEntity.method_6092(new class_1293(class_1294.field_5912, 200));
                world.method_8649(knightHorseEntity);
                world.method_45447(null, knightHorseEntity.method_24515(), class_3417.field_47206, class_3419.field_15254);

                class_1493 wolfEntity = new class_1493(class_1299.field_6055, world);
                wolfEntity.method_5943((class_3218) world, ((class_3218) world).method_8404(pos), class_3730.field_16471, null);
                int[] knightWolfCoordinates = getEntityCoordinates(user.method_31477(), user.method_31479(), world);
                wolfEntity.method_5814(knightWolfCoordinates[0], knightWolfCoordinates[1], knightWolfCoordinates[2]);
                // Called before the wolf is spawned, with user as the argument, alongside the
                // equipment and tracked values below.
                wolfEntity.method_6170(user);
                class_1799 knightWolfItemStack = new class_1799(class_1802.field_47831);
                if (world instanceof class_3218 serverWorld) {
                    knightWolfItemStack.method_57379(class_9334.field_49644, randomMixedDyedColor(serverWorld, class_5819.method_43047()));
                    // Three tracked values are set from random picks: a dye color stored by its
                    // method_7789 id, an entry from randomWolfVariant and one from
                    // randomWolfSoundVariant.
                    wolfEntity.method_5841().method_12778(class_1493.field_6950, randomDyeColor(serverWorld, class_5819.method_43047()).method_7789());
                    wolfEntity.method_5841().method_12778(class_1493.field_49722, randomWolfVariant(serverWorld, class_5819.method_43047()));
                    wolfEntity.method_5841().method_12778(class_1493.field_57075, randomWolfSoundVariant(serverWorld, class_5819.method_43047()));
                }
                wolfEntity.method_5673(class_1304.field_48824, knightWolfItemStack);
                wolfEntity.method_6092(new class_1293(class_1294.field_5912, 200));
                world.method_8649(wolfEntity);
                world.method_45447(null, wolfEntity.method_24515(), class_3417.field_47206, class_3419.field_15254);
                break;
            case 13: // The Moon
                // The list holds four stacks in this order, and the loop below indexes exactly
                // four. Adding or removing a stack here means changing that bound too.
                List<class_1799> moonList = new ArrayList<>();
                moonList.add(new class_1799(ModItems.SUMMONED_HELMET));
                moonList.add(new class_1799(ModItems.SUMMONED_CHESTPLATE));
                moonList.add(new class_1799(ModItems.SUMMONED_LEGGINGS));
                moonList.add(new class_1799(ModItems.SUMMONED_BOOTS));
                class_6880<class_1887> protectionEntry = registryManager.method_46759(class_7924.field_41265).get().method_10223(class_2960.method_60656("protection")).get();
                class_6880<class_1887> thornsEntry = registryManager.method_46759(class_7924.field_41265).get().method_10223(class_2960.method_60656("thorns")).get();
                for (int i = 0; i < 4; i++) {
                    class_1799 moonItemStack = moonList.get(i);
                    // Each piece gets thorns level 3 and protection level 5 before being wrapped
                    // in its own item entity.
                    moonItemStack.method_7978(thornsEntry, 3);
                    moonItemStack.method_7978(protectionEntry, 5);
                    class_1542 moonItemEntity = new class_1542(world, pos.method_10263(), pos.method_10264(), pos.method_10260(), moonItemStack);
                    moonItemEntity.method_5834(true);
                    moonItemEntity.method_6982(20);
                    world.method_8649(moonItemEntity);
                    // Inside the loop, so this sound plays four times at pos.
                    world.method_45447(null, pos, class_3417.field_48801, class_3419.field_15254);
                }
                // Day is set on the overworld even if the user is in another dimension. For
                // example, at time 30000 the sum is 65001, which rounds down to 48000, and
                // subtracting 11001 gives 36999. The offset puts the clock at the same point past
                // each day boundary.
                if (world.method_8530()) {
                    // skip ahead to nightfall
                    long shiftedTime = world.method_8532() + 24000L + 11001L;
                    // Subtracting the remainder rounds down to a whole multiple of 24000. Adding a
                    // day and the offset first makes the result land on the next nightfall, even
                    // at dawn past 13000, so the time never moves backwards.
                    long targetTime = shiftedTime - (shiftedTime % 24000L) - 11001L;
                    // requireNonNull throws a NullPointerException if method_8503 returns null,
                    // before any time is written.
                    Objects.requireNonNull(world.method_8503()).method_3847(class_1937.field_25179).method_29199(targetTime);
                    // Plays only when method_8530 held and the time was moved; the sound after the
                    // block plays either way.
                    world.method_45447(null, pos, class_3417.field_14979, class_3419.field_15254);
                }
                world.method_45447(null, pos, class_3417.field_14858, class_3419.field_15254);
                break;
            case 14: // Rogue
                // Four class_1293 instances share the configured duration; field_5904 gets 5 and
                // field_5913 gets 3 as third arguments.
                user.method_6092(new class_1293(class_1294.field_5904, Config.deckOfManyThingsItemEffectDurationTicks, 5));
                user.method_6092(new class_1293(class_1294.field_5913, Config.deckOfManyThingsItemEffectDurationTicks, 3));
                user.method_6092(new class_1293(class_1294.field_5905, Config.deckOfManyThingsItemEffectDurationTicks));
                user.method_6092(new class_1293(class_1294.field_5925, Config.deckOfManyThingsItemEffectDurationTicks));
                class_1799 rogueItemStack = new class_1799(ModItems.SUMMONED_BOW);
                // Power and punch must both exist in the registry, or get() throws before the bow
                // is dropped.
                class_6880<class_1887> powerEntry = registryManager.method_46759(class_7924.field_41265).get().method_10223(class_2960.method_60656("power")).get();
                class_6880<class_1887> punchEntry = registryManager.method_46759(class_7924.field_41265).get().method_10223(class_2960.method_60656("punch")).get();
                rogueItemStack.method_7978(powerEntry, 5);
                rogueItemStack.method_7978(punchEntry, 2);
                class_1542 rogueItemEntity = new class_1542(world, pos.method_10263(), pos.method_10264(), pos.method_10260(), rogueItemStack);
                rogueItemEntity.method_5834(true);
                rogueItemEntity.method_6982(20);
                world.method_8649(rogueItemEntity);
                world.method_45447(null, pos, class_3417.field_21949, class_3419.field_15254);
                world.method_45447(null, pos, class_3417.field_21944, class_3419.field_15254);
                break;
            case 15: // Ruin
                // Clears category field_18271 before the inventory pass and method_20803(100)
                // below.
                List<class_6880<class_1291>> ruinList = user.method_6088().keySet().stream().filter(k -> k.comp_349().method_18792() == class_4081.field_18271).toList();
                ruinList.forEach(user::method_6016);
                // Visits every index below method_5439, including any slot holding the deck item;
                // the check below skips that slot.
                for (int i = 0; i < user.method_31548().method_5439(); i++) {
                    class_1799 currentStack = user.method_31548().method_5438(i);
                    // Stacks of ModItems.MANY_THINGS_DECK are kept. Every other non-empty stack
                    // shrinks by its own count, so a stack of 16 drops by 16 and ends empty.
                    if (!currentStack.method_7960() && !currentStack.method_31574(ModItems.MANY_THINGS_DECK)) {
                        currentStack.method_7934(currentStack.method_7947());
                    }
                }
                // Sets 100 here, whereas case 21 passes 0 to the same method.
                user.method_20803(100);
                world.method_45447(null, pos, class_3417.field_14821, class_3419.field_15254);
                world.method_45447(null, pos, class_3417.field_15203, class_3419.field_15254);
                break;
            case 16: // Skull
                for (int i = 0; i < 4; i++) {
                    class_1639 witherSkeletonEntity = new class_1639(class_1299.field_6076, world);
                    witherSkeletonEntity.method_5943((class_3218) world, ((class_3218) world).method_8404(pos), class_3730.field_16471, null);
                    int[] skeletonCoordinates = getEntityCoordinates(user.method_31477(), user.method_31479(), world);
                    witherSkeletonEntity.method_5814(skeletonCoordinates[0], skeletonCoordinates[1], skeletonCoordinates[2]);
                    // Each of the four mobs gets a base value of 40 for field_23716 and two
                    // class_1293 instances with duration -1.
                    witherSkeletonEntity.method_5996(class_5134.field_23716).method_6192(40.0);
                    witherSkeletonEntity.method_6092(new class_1293(class_1294.field_5910, -1, 2));
                    witherSkeletonEntity.method_6092(new class_1293(class_1294.field_5904, -1));
                    witherSkeletonEntity.method_5673(class_1304.field_6169, new class_1799(class_1802.field_8805));
                    witherSkeletonEntity.method_5673(class_1304.field_6173, new class_1799(class_1802.field_8802));
                    witherSkeletonEntity.method_5980(user);
                    // Drop chance 0.0F for both slots equipped above, so the two stacks given to
                    // the mob are not dropped.
                    witherSkeletonEntity.method_5946(class_1304.field_6169, 0.0F);
                    witherSkeletonEntity.method_5946(class_1304.field_6173, 0.0F);
                    witherSkeletonEntity.method_6092(new class_1293(class_1294.field_5912, 200));
                    world.method_8649(witherSkeletonEntity);
                    world.method_45447(null, witherSkeletonEntity.method_24515(), class_3417.field_15214, class_3419.field_15254);
                }
                // Built through the entity type's method_5883 rather than a constructor plus
                // method_5943, but placed with the same ring offset as the other mobs.
                class_1528 skullWitherEntity = class_1299.field_6119.method_5883(world, class_3730.field_16471);
                int[] witherCoordinates = getEntityCoordinates(user.method_31477(), user.method_31479(), world);
                skullWitherEntity.method_5814(witherCoordinates[0], witherCoordinates[1], witherCoordinates[2]);
                // Passes 220 to method_6875 before method_8649 adds the entity.
                skullWitherEntity.method_6875(220);
                skullWitherEntity.method_5980(user);
                world.method_8649(skullWitherEntity);
                world.method_45447(null, skullWitherEntity.method_24515(), class_3417.field_14588, class_3419.field_15254);
                break;
            case 17: // Star
                // Same removal pass as case 5, run before the two class_1293 instances with a
                // third argument of 4.
                List<class_6880<class_1291>> starList = user.method_6088().keySet().stream().filter(k -> k.comp_349().method_18792() == class_4081.field_18272).toList();
                starList.forEach(user::method_6016);
                user.method_6092(new class_1293(class_1294.field_5910, Config.deckOfManyThingsItemEffectDurationTicks, 4));
                user.method_6092(new class_1293(class_1294.field_5917, Config.deckOfManyThingsItemEffectDurationTicks, 4));
                world.method_45447(null, pos, class_3417.field_15071, class_3419.field_15254);
                world.method_45447(null, pos, class_3417.field_14999, class_3419.field_15254);
                break;
            case 18: // Sun
                class_1799 sunItemStack = new class_1799(ModItems.SUMMONED_SWORD);
                class_6880<class_1887> sharpnessEntry = registryManager.method_46759(class_7924.field_41265).get().method_10223(class_2960.method_60656("sharpness")).get();
                class_6880<class_1887> knockbackEntry = registryManager.method_46759(class_7924.field_41265).get().method_10223(class_2960.method_60656("knockback")).get();
                class_6880<class_1887> sweepingEdgeEntry = registryManager.method_46759(class_7924.field_41265).get().method_10223(class_2960.method_60656("sweeping_edge")).get();
                class_6880<class_1887> lootingEntry = registryManager.method_46759(class_7924.field_41265).get().method_10223(class_2960.method_60656("looting")).get();
                // Four enchantments are applied to the one sword stack: looting 3, sweeping_edge
                // 3, knockback 2 and sharpness 5.
                sunItemStack.method_7978(lootingEntry, 3);
                sunItemStack.method_7978(sweepingEdgeEntry, 3);
                sunItemStack.method_7978(knockbackEntry, 2);
                sunItemStack.method_7978(sharpnessEntry, 5);
                class_1542 sunItemEntity = new class_1542(world, pos.method_10263(), pos.method_10264(), pos.method_10260(), sunItemStack);
                sunItemEntity.method_5834(true);
                sunItemEntity.method_6982(20);
                world.method_8649(sunItemEntity);
                // The sword drops first regardless; only the time change and its sound depend on
                // method_23886.
                if (world.method_23886()) {
                    // skip ahead to the next morning
                    long shiftedTime = world.method_8532() + 24000L;
                    // Rounds up to the next whole multiple of 24000, always later than now. For
                    // example, 37000 becomes 61000 and then 48000, and an exact 48000 becomes
                    // 72000.
                    long targetTime = shiftedTime - (shiftedTime % 24000L);
                    // As in case 13, the result is written to the field_25179 world obtained
                    // through method_8503.
                    Objects.requireNonNull(world.method_8503()).method_3847(class_1937.field_25179).method_29199(targetTime);
                    world.method_45447(null, pos, class_3417.field_14700, class_3419.field_15254);
                }
                world.method_45447(null, pos, class_3417.field_49045, class_3419.field_15254);
                world.method_45447(null, pos, class_3417.field_48801, class_3419.field_15254);
                world.method_45447(null, pos, class_3417.field_14858, class_3419.field_15254);
                break;
            case 19:
                for (int i = 0; i < user.method_31548().method_5439(); i++) {
                    class_1799 currentStack = user.method_31548().method_5438(i);
                    if (!currentStack.method_7960()) {
                        // A stack can match both tag checks; it then receives both curses, each at
                        // level 1.
                        if (currentStack.method_31573(class_3489.field_48310) || currentStack.method_31574(class_1802.field_8255)) {
                            // Looked up inside the loop, so the registry is queried once per
                            // matching stack, and never if no stack matches.
                            class_6880<class_1887> vanishingCurseEntry = registryManager.method_46759(class_7924.field_41265).get().method_10223(class_2960.method_60656("vanishing_curse")).get();
                            currentStack.method_7978(vanishingCurseEntry, 1);
                        }
                        if (currentStack.method_31573(class_3489.field_41890)) {
                            class_6880<class_1887> bindingCurseEntry = registryManager.method_46759(class_7924.field_41265).get().method_10223(class_2960.method_60656("binding_curse")).get();
                            currentStack.method_7978(bindingCurseEntry, 1);
                        }
                    }
                }
                user.method_6092(new class_1293(class_1294.field_5903, Config.deckOfManyThingsItemEffectDurationTicks, 3));
                world.method_45447(null, pos, class_3417.field_14980, class_3419.field_15254);
                break;
            case 20:
                // Two removal passes run in turn, first for category field_18272 and then for
                // field_18273, before the two new instances are added.
                List<class_6880<class_1291>> heroList = user.method_6088().keySet().stream().filter(k -> k.comp_349().method_18792() == class_4081.field_18272).toList();
                heroList.forEach(user::method_6016);
                List<class_6880<class_1291>> heroNeutralList = user.method_6088().keySet().stream().filter(k -> k.comp_349().method_18792() == class_4081.field_18273).toList();
                heroNeutralList.forEach(user::method_6016);
                user.method_6092(new class_1293(class_1294.field_18980, Config.deckOfManyThingsItemEffectDurationTicks, 4));
                user.method_6092(new class_1293(class_1294.field_5907, Config.deckOfManyThingsItemEffectDurationTicks));
                world.method_45447(null, pos, class_3417.field_19152, class_3419.field_15254);
                break;
            case 21:
                // Passes 0, the opposite end from the 100 used in case 15.
                user.method_20803(0);
                user.method_6092(new class_1293(class_1294.field_5900, Config.deckOfManyThingsItemEffectDurationTicks));
                user.method_6092(new class_1293(class_1294.field_5923, Config.deckOfManyThingsItemEffectDurationTicks));
                user.method_6092(new class_1293(class_1294.field_5918, Config.deckOfManyThingsItemEffectDurationTicks));
                world.method_45447(null, pos, class_3417.field_14931, class_3419.field_15254);
                break;
            case 22:
                // The 1000.0F of damage is applied only on a class_3218; the sound on the line
                // after the block still plays on any world.
                if (world instanceof class_3218 serverWorld) {
                    // Snuffed out. Nothing but the void.
                    user.method_64397(serverWorld, serverWorld.method_48963().method_48829(), 1000.0F);
                }
                world.method_45447(null, pos, class_3417.field_14671, class_3419.field_15254);
                break;
        }
    }

    /**
     * Picks a random entry of the field_49772 registry through method_10240; orElseThrow throws
     * NoSuchElementException if no entry comes back.
     */
    private static class_6880<class_9346> randomWolfVariant(class_3218 serverWorld, class_5819 random) {
        return serverWorld.method_30349().method_30530(class_7924.field_49772).method_10240(random).orElseThrow();
    }

    /**
     * Same pattern for the field_57110 registry, throwing NoSuchElementException when no entry is
     * returned.
     */
    private static class_6880<class_10823> randomWolfSoundVariant(class_3218 serverWorld, class_5819 random) {
        return serverWorld.method_30349().method_30530(class_7924.field_57110).method_10240(random).orElseThrow();
    }

    /**
     * Lists every class_1767 value and indexes it with method_39332 between 0 and size minus 1.
     */
    private static class_1767 randomDyeColor(class_3218 serverWorld, class_5819 random) {
        List<class_1767> dyeColors = Arrays.stream(class_1767.values()).toList();
        return dyeColors.get(random.method_39332(0,dyeColors.size() - 1));
    }

    /**
     * Makes two independent picks, which may be the same color. class_1767.method_65355 combines
     * them using serverWorld, and method_7787 supplies the int given to class_9282.
     */
    private static class_9282 randomMixedDyedColor(class_3218 serverWorld, class_5819 random) {
        List<class_1767> dyeColors = Arrays.stream(class_1767.values()).toList();
        class_1767 dye1 = dyeColors.get(random.method_39332(0,dyeColors.size() - 1));
        class_1767 dye2 = dyeColors.get(random.method_39332(0,dyeColors.size() - 1));
        return new class_9282(class_1767.method_65355(serverWorld, dye1, dye2).method_7787());
    }

    /**
     * Returns {x, y, z}. The user's x and z are shifted by one of eight fixed offsets, and y is
     * read from the world at the shifted column.
     */
    public static int[] getEntityCoordinates(int playerX, int playerZ, class_1937 world) {
        // The offsets form a rough ring: 8 blocks along one axis, or 6 on both axes, which is
        // about 8.5 blocks away.
        int[][] validCornerCoordinates = {{8,0},{6,6},{0,8},{-6,6},{-8,0},{-6,-6},{0,-8},{6,-6}};
        // A fresh method_43047 source indexes the eight offsets, so each call draws independently
        // of earlier calls.
        int[] randomCornerCoordinates = validCornerCoordinates[class_5819.method_43047().method_43048(validCornerCoordinates.length)];
        // For example, a user at x 100, z -20 drawing {-6, 6} gets x 94, z -14.
        playerX += randomCornerCoordinates[0];
        playerZ += randomCornerCoordinates[1];
        // method_8624 with field_13203 is evaluated at the shifted column, so y follows the ground
        // there rather than the user's own height.
        int spawnerY = world.method_8624(class_2902.class_2903.field_13203, playerX, playerZ);
        return new int[]{playerX, spawnerY, playerZ};
    }

    public static class_5454 createTeleportTarget(class_3218 world, class_1297 entity, class_2338 pos) {
        // From field_25181 the destination is field_25179; from any other world, including a third
        // one, it is field_25181.
        class_5321<class_1937> registryKey = world.method_27983() == class_1937.field_25181 ? class_1937.field_25179 : class_1937.field_25181;
        class_3218 serverWorld = world.method_8503().method_3847(registryKey);
        if (serverWorld == null) {
            return null;
        }
        boolean isGoingToEnd = registryKey == class_1937.field_25181;
        // A field_25181 destination uses the fixed class_3218.field_25144 position. Otherwise, the
        // destination world's method_74854().method_74897() is used.
        class_2338 blockPos = isGoingToEnd ? class_3218.field_25144 : serverWorld.method_74854().method_74897();
        class_243 vec3d = blockPos.method_61082();
        float f = entity.method_36454();
        if (isGoingToEnd) {
            // method_61118 runs on the block below the target, with true, before the entity
            // arrives. f then takes field_11039's method_10144 in place of the entity's
            // method_36454.
            class_9829.method_61118(serverWorld, class_2338.method_49638(vec3d).method_10074(), true);
            f = class_2350.field_11039.method_10144();
            if (entity instanceof class_3222) {
                // Only class_3222 entities are lowered by one; all others keep the position from
                // method_61082.
                vec3d = vec3d.method_1023(0.0, 1.0, 0.0);
            }
        } else {
            if (entity instanceof class_3222 serverPlayerEntity) {
                // A class_3222 bound for field_25179 gets method_60590's result directly and skips
                // the construction at the end of the method.
                return serverPlayerEntity.method_60590(false, class_5454.field_52245);
            }
            // Non-class_3222 entities get their position from method_14245 for the destination
            // world and blockPos.
            vec3d = entity.method_14245(serverWorld, blockPos).method_61082();
        }
        // Carries over the entity's method_18798 and method_36455 with f as computed above, and
        // chains field_52246 then field_52247 as the transition steps.
        return new class_5454(serverWorld, vec3d, entity.method_18798(), f, entity.method_36455(), class_5454.field_52246.then(class_5454.field_52247));
    }
}
