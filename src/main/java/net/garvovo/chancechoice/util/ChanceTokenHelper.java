/*
 * Rolls and applies a random status effect to a server player, with the current moon phase skewing
 * both which category of effect is picked and how strong it may be. applyRandomEffect draws from
 * three category lists built once from the effect registry, applies the result, then uses the
 * private helpers to show category-specific particles and send a chat line.
 */
package net.garvovo.chancechoice.util;

import java.util.List;

import net.garvovo.chancechoice.config.Config;
import net.minecraft.class_12206;
import net.minecraft.class_124;
import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_2394;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_4081;
import net.minecraft.class_5819;
import net.minecraft.class_6880;
import net.minecraft.class_7923;

public class ChanceTokenHelper {

    /**
     * Snapshots of the status effect registry split by category, taken when the class first loads.
     */
    private static final List<class_1291> BENEFICIAL_EFFECTS =
            class_7923.field_41174.method_10220().filter(statusEffect -> statusEffect.method_18792()
                    .equals(class_4081.field_18271)).toList();
    private static final List<class_1291> HARMFUL_EFFECTS =
            class_7923.field_41174.method_10220().filter(statusEffect -> statusEffect.method_18792()
                    .equals(class_4081.field_18272)).toList();
    private static final List<class_1291> NEUTRAL_EFFECTS =
            class_7923.field_41174.method_10220().filter(statusEffect -> statusEffect.method_18792()
                    .equals(class_4081.field_18273)).toList();

    /**
     * Returns null when the chance roll fails; otherwise returns the instance it applied.
     */
    public static class_1293 applyRandomEffect(class_3222 player,
                                               final double baseChance) {
        class_3218 world = player.method_51469();
        int moonPhase = world.method_75728().method_75694(class_12206.field_64343).method_75261();

        double beneficialWeight = getBeneficialWeight(moonPhase);
        double harmfulWeight = 1.0 - beneficialWeight;
        double neutralWeight = 0.1;
        // Beneficial and harmful weights always sum to 1, so the total is 1.1; at phase 0 the
        // split is 0.8, 0.2 and 0.1, giving about 73%, 18% and 9% odds for the three pools.
        double totalWeight = beneficialWeight + harmfulWeight + neutralWeight;

        double adjustedChance = baseChance * 1.0;

        // The effect happens with probability baseChance: with 0.25, a draw from [0, 1) passes
        // only when it is at most 0.25.
        if (world.field_9229.method_43058() > adjustedChance) return null;

        double pick = world.field_9229.method_43058() * totalWeight;
        List<class_1291> pool;
        if (pick < beneficialWeight) {
            pool = BENEFICIAL_EFFECTS;
        } else if (pick < beneficialWeight + harmfulWeight) {
            pool = HARMFUL_EFFECTS;
        } else {
            pool = NEUTRAL_EFFECTS;
        }

        class_1291 effect = pool.get(world.field_9229.method_43048(pool.size()));
        int maxAmplifier = 2; //default unless its a weird exception otherwise

        // The amplifier cap depends on the category and changes only at phases 0 and 4, every
        // other phase capping at 2; beneficial and neutral effects peak at phase 0, harmful ones
        // at phase 4.
        if (BENEFICIAL_EFFECTS.contains(effect)) {
            maxAmplifier = moonPhase == 0 ? 3 : (moonPhase == 4 ? 1 : 2);
            if (effect.equals(class_1294.field_5925.comp_349())) {
                maxAmplifier = 0; //Night vision is always amp 1
            }
        } else if (HARMFUL_EFFECTS.contains(effect)) {
            maxAmplifier = moonPhase == 4 ? 3 : (moonPhase == 0 ? 1 : 2);
        } else if (NEUTRAL_EFFECTS.contains(effect)) {
            maxAmplifier = moonPhase == 0 ? 3 : (moonPhase == 4 ? 1 : 2);
            if (effect.equals(class_1294.field_5912.comp_349())) {
                maxAmplifier = 0; //Glowing is always amp 1
            }
        }

        int duration;
        // These two effects get a fixed 2-tick duration; the rest draw from the configured minimum
        // and maximum using a new random source rather than the world's.
        if (effect.equals(class_1294.field_5921.comp_349()) || effect.equals(class_1294.field_5915.comp_349())) {
            duration = 2;
        } else {
            duration = class_5819.method_43047().method_39332(Config.chanceTableRandomEffectMinDurationTicks, Config.chanceTableRandomEffectMaxDurationTicks);
        }
        // Uniform over 0 to maxAmplifier, so a cap of 3 gives amplifiers 0 to 3.
        int amplifier = world.field_9229.method_43048(maxAmplifier + 1);

        class_6880<class_1291> entry = class_7923.field_41174.method_47983(effect);
        class_1293 instance = new class_1293(entry, duration, amplifier);
        player.method_6092(instance);

        // Particles and message follow the effect's own category; the translated message is turned
        // into a plain string here and then sent as literal text.
        class_4081 category = effect.method_18792();
        if (category == class_4081.field_18271) {
            spawnParticles(player, class_2398.field_11211);
            sendMessage(player, class_2561.method_43471("block.chancechoice.chance_table.beneficial").getString());
        } else if (category == class_4081.field_18272) {
            spawnParticles(player, class_2398.field_11240);
            sendMessage(player, class_2561.method_43471("block.chancechoice.chance_table.harmful").getString());
        } else {
            spawnParticles(player, class_2398.field_23114);
            sendMessage(player, class_2561.method_43471("block.chancechoice.chance_table.neutral").getString());
        }
        return instance;
    }


    /**
     * Weights fall symmetrically from 0.8 at phase 0 to 0.2 at phase 4, with phases 2 and 6, and
     * any unlisted value, at 0.5.
     */
    private static double getBeneficialWeight(int moonPhase) {
        return switch (moonPhase) {
            case 0 -> 0.8;
            case 1, 7 -> 0.65;
            case 3, 5 -> 0.35;
            case 4 -> 0.2;
            default -> 0.5;
        };
    }

    private static void spawnParticles(class_1309 entity, class_2394 particle) {
        if (entity.method_73183() instanceof class_3218 serverWorld) {
            // Ten particles centred one block above the entity's feet, spread 0.5 on each axis,
            // with speed 0.1.
            serverWorld.method_65096(particle,
                    entity.method_23317(), entity.method_23318() + 1, entity.method_23321(),
                    10, 0.5, 0.5, 0.5, 0.1);
        }
    }

    private static void sendMessage(class_1309 entity, String message) {
        // Non-player entities get no message; false sends it to the chat rather than the action
        // bar.
        if (entity instanceof class_1657 player) {
            player.method_7353(
                    class_2561.method_43470(message)
                            .method_27692(class_124.field_1056)
                            .method_27692(class_124.field_1065),
                    false
            );
        }
    }
}
