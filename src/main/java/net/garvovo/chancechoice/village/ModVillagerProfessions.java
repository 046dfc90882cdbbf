/*
 * Creates a villager point of interest and a profession bound to it, all in static field
 * initialisers, so both are registered when the class first loads. The point of interest wraps
 * ModBlocks.CHANCE_TABLE. Both of the profession's predicates match only that point-of-interest
 * key. GAMER_KEY names the same chancechoice:gamer identifier, which ModTradeOffers uses to attach
 * trades. registerProfessions only logs, and calling it is what triggers loading.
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

public class ModVillagerProfessions {
    public static final class_5321<class_4158> GAMER_POI_KEY = poiKey("gamerpoi");
    public static final class_4158 GAMER_POI = registerPoi("gamerpoi", ModBlocks.CHANCE_TABLE);

    /**
     * Must stay below GAMER_POI_KEY, because static fields initialise in source order; above it,
     * this call would receive null as the key.
     */
    public static final class_3852 GAMER =
            registerProfession("gamer",
            class_2561.method_43471("entity.minecraft.villager.gamer"),
            GAMER_POI_KEY
            );

    /**
     * Built from the same namespace and name that registerProfession uses for GAMER, so it names
     * GAMER's registry entry without reading the GAMER field.
     */
    public static final class_5321<class_3852> GAMER_KEY =
            class_5321.method_29179(class_7924.field_41234, class_2960.method_60655("chancechoice", "gamer"));

    private static class_3852 registerProfession(
            String name, class_2561 inGameName, class_5321<class_4158> type) {
        // Both predicates test method_40225 against the one key passed in. The two empty
        // ImmutableSets and class_3417.field_14933 fill the remaining constructor slots.
        return class_2378.method_10230(class_7923.field_41195,
                class_2960.method_60655("chancechoice", name),
                new class_3852(inGameName, poiType -> poiType.method_40225(type),
                        poiType -> poiType.method_40225(type), ImmutableSet.of(), ImmutableSet.of(),
                        class_3417.field_14933));
    }

    private static class_4158 registerPoi(String name, class_2248 block) {
        // Following Fabric's PointOfInterestHelper.register, the 1, 1 arguments are the ticket
        // count and search distance, and the given block supplies the point's states.
        return PointOfInterestHelper.register(class_2960.method_60655("chancechoice", name), 1, 1,
                block);
    }

    private static class_5321<class_4158> poiKey(String name) {
        return class_5321.method_29179(class_7924.field_41212, class_2960.method_60655("chancechoice", name));
    }

    /**
     * The JVM initialises this class's static fields before the first static call runs, so calling
     * this is what performs the registrations above.
     */
    public static void registerProfessions() {
        ChanceChoiceMod.LOGGER.info("Registering Villager professions for chancechoice");
    }
}
