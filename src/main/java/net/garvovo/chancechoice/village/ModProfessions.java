/*
 * Registers a point-of-interest type "gamerpoi" bound to ModBlocks.CHANCE_TABLE and a villager
 * profession "gamer" that uses it. All registration happens in static field initializers, so it
 * runs when the class is first initialized; registerProfessions only logs, and calling it is what
 * forces that initialization. Static fields initialize in textual order, so the POI key must be
 * declared before GAMER.
 */
package net.garvovo.chancechoice.village;

import com.google.common.collect.ImmutableSet;

import net.garvovo.chancechoice.ChanceChoiceMod;
import net.garvovo.chancechoice.block.ModBlocks;
import net.fabricmc.fabric.api.object.builder.v1.world.poi.PointOfInterestHelper;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3417;
import net.minecraft.class_3852;
import net.minecraft.class_4158;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public class ModProfessions {
    public static final class_5321<class_4158> GAMER_POI_KEY = poiKey("gamerpoi");
    public static final class_4158 GAMER_POI = registerPoi("gamerpoi", ModBlocks.CHANCE_TABLE);

    /**
     * Moving this above GAMER_POI_KEY would pass null as the key.
     */
    public static final class_3852 GAMER = registerProfession("gamer", GAMER_POI_KEY);

    private static class_3852 registerProfession(String name, class_5321<class_4158> type) {
        // Display name uses the translation key "entity.minecraft.villager.<name>"; both
        // predicates accept only entries whose key equals the given POI key, and both item sets
        // are empty.
        return class_2378.method_10230(class_7923.field_41195, class_2960.method_60655("chancechoice", name),
                new class_3852(class_2561.method_43471("entity.minecraft.villager." + name), entry -> entry.method_40225(type), entry -> entry.method_40225(type),
                        ImmutableSet.of(), ImmutableSet.of(),
                        class_3417.field_14933));
    }

    private static class_4158 registerPoi(String name, class_2248 block) {
        // Fabric's helper takes id, ticket count 1, search distance 1, then the blocks that count
        // as this POI.
        return PointOfInterestHelper.register(class_2960.method_60655("chancechoice", name),
                1, 1, block);
    }

    private static class_5321<class_4158> poiKey(String name) {
        return class_5321.method_29179(class_7924.field_41212, class_2960.method_60655("chancechoice", name));
    }

    /**
     * Referencing this class triggers the static registrations above; the log line itself
     * registers nothing.
     */
    public static void registerProfessions() {
        ChanceChoiceMod.LOGGER.info("Registering villager professions for chancechoice");
    }
}
