/*
 * Builds arrows through the summoned arrow item, spawns them in a shared overworld, and checks
 * what a hit on a player does, how long the arrow lives and how the effect duration it carries is
 * saved. Each hit goes to a newly made target so effects from earlier hits do not change the
 * reading.
 */
package net.garvovo.chancechoice.entity.custom;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;

import net.garvovo.chancechoice.ModTestSupport;
import net.garvovo.chancechoice.config.Config;
import net.garvovo.chancechoice.entity.ModEntities;
import net.garvovo.chancechoice.item.custom.SummonedArrowItem;
import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1665;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3730;
import net.minecraft.class_3966;

import org.junit.jupiter.api.Test;

class SummonedArrowEntityTest {
    private static final class_3218 WORLD = ModTestSupport.overworld();

    /** An arrow made by the summoned arrow item, as the summoned bow makes it. */
    private static class_1665 shoot(class_3222 shooter) {
        SummonedArrowItem item = (SummonedArrowItem) ModTestSupport.item("summoned_arrow");
        // The save test shows that the duration is taken from Config when the arrow is made, not
        // when it hits.
        class_1665 arrow = item.method_7702(WORLD, ModTestSupport.stack("summoned_arrow"), shooter, null);
        WORLD.method_8649(arrow);
        return arrow;
    }

    /** Hits a fresh target with the arrow and returns the duration each of the three effects got. */
    private static int hitDuration(class_1665 arrow, String targetName) {
        class_3222 target = ModTestSupport.player(WORLD, targetName);
        arrow.collide(new class_3966(target));
        class_1293 glowing = target.method_6112(class_1294.field_5912);
        // All three effects must have a method_5578 of 0 and the glowing effect's duration, so a
        // single number describes the hit.
        for (class_1293 effect : new class_1293[] {glowing, target.method_6112(class_1294.field_5909), target.method_6112(class_1294.field_5911)}) {
            assertEquals(0, effect.method_5578());
            assertEquals(glowing.method_5584(), effect.method_5584());
        }
        return glowing.method_5584();
    }

    @Test
    void arrowHitGivesGlowingSlownessAndWeakness() {
        class_3222 shooter = ModTestSupport.player(WORLD, "i9_arrow_shooter");
        assertEquals(Config.summonedArrowEffectDurationTicks, hitDuration(shoot(shooter), "i9_arrow_target"));
    }

    @Test
    void arrowIsDiscardedAtAge600() {
        class_1665 arrow = shoot(ModTestSupport.player(WORLD, "i9_aging_shooter"));
        // Set to 598 so that two ticks reach 600: the arrow is still alive after the first tick
        // and removed after the second.
        arrow.field_6012 = 598;
        arrow.method_5773();
        assertFalse(arrow.method_31481());
        arrow.method_5773();
        assertTrue(arrow.method_31481());
    }

    @Test
    void savedDurationSurvivesWriteAndReadAndFallsBackTo200() {
        int saved = Config.summonedArrowEffectDurationTicks;
        class_1665 arrow;
        // Config is changed only while the arrow is made and is restored in finally, so other
        // tests see the normal value even if shoot throws.
        try {
            Config.summonedArrowEffectDurationTicks = 77;
            arrow = shoot(ModTestSupport.player(WORLD, "i9_saving_shooter"));
        } finally {
            Config.summonedArrowEffectDurationTicks = saved;
        }
        class_11372 out = class_11372.create();
        arrow.method_5647(out);
        JsonObject json = out.toJson();

        // A fresh entity reads the saved JSON; its hit should use 77 even though Config is back to
        // its normal value.
        SummonedArrowEntity loaded = ModEntities.SUMMONED_ARROW_ENTITY.method_5883(WORLD, class_3730.field_16471);
        loaded.method_5651(class_11368.of(json));
        assertEquals(77, hitDuration(loaded, "i9_saved_target"));

        // With the Duration key removed, the loaded arrow is expected to fall back to 200 ticks.
        json.remove("Duration");
        SummonedArrowEntity old = ModEntities.SUMMONED_ARROW_ENTITY.method_5883(WORLD, class_3730.field_16471);
        old.method_5651(class_11368.of(json));
        assertEquals(200, hitDuration(old, "i9_old_save_target"));
    }
}
