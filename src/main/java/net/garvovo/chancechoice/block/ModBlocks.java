/*
 * Declares the mod's blocks as static constants, each built and registered while the class
 * initialises, which happens when ChanceChoiceMod calls registerModBlocks. registerBlock hands the
 * factory a fresh settings object that already carries the block's registry key. It then registers
 * a matching block item under the same id, and finally registers the block and returns it.
 */
package net.garvovo.chancechoice.block;

import java.util.function.Function;

import net.garvovo.chancechoice.ChanceChoiceMod;
import net.garvovo.chancechoice.block.custom.BigDieBlock;
import net.garvovo.chancechoice.block.custom.ChanceTableBlock;
import net.garvovo.chancechoice.block.custom.EnchantedBookshelfBlock;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2498;
import net.minecraft.class_2766;
import net.minecraft.class_2960;
import net.minecraft.class_3620;
import net.minecraft.class_4970;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public class ModBlocks {
    public static final class_2248 BIG_DIE_BLOCK = registerBlock("big_die_block",
            settings -> new BigDieBlock(settings.method_9632(0.1F).method_36557(0.1F).method_9626(class_2498.field_11547)
                    .method_31710(class_3620.field_25702)));


    public static final class_2248 CHANCE_TABLE = registerBlock("chance_table",
            (settings) -> new ChanceTableBlock(settings.method_31710(class_3620.field_16023).method_51368(class_2766.field_12653)
                    .method_9632(3.5f)));

    public static final class_2248 ENCHANTED_BOOKSHELF = registerBlock("enchanted_bookshelf", (settings) ->
            new EnchantedBookshelfBlock(settings.method_31710(class_3620.field_15983).method_51368(class_2766.field_12653)
                    .method_9629(1.5F, 6.0F)));


    /**
     * The key is put on the settings before the factory runs, so the block is constructed already
     * knowing its id, chancechoice:<name>, and the returned block is what the static field keeps.
     */
    private static class_2248 registerBlock(String name, Function<class_4970.class_2251, class_2248> function) {
        class_2248 toRegister = function.apply(class_4970.class_2251.method_9637().method_63500(class_5321.method_29179(class_7924.field_41254,
                class_2960.method_60655(ChanceChoiceMod.MOD_ID, name))));
        registerBlockItem(name, toRegister);
        return class_2378.method_10230(class_7923.field_41175, class_2960.method_60655(ChanceChoiceMod.MOD_ID, name), toRegister);
    }

    /**
     * Uses the same key-then-construct sequence as registerBlock, but registers no item, so such a
     * block has no item form of its own.
     */
    private static class_2248 registerBlockWithoutBlockItem(String name, Function<class_4970.class_2251, class_2248> function) {
        return class_2378.method_10230(class_7923.field_41175, class_2960.method_60655(ChanceChoiceMod.MOD_ID, name),
                function.apply(class_4970.class_2251.method_9637().method_63500(class_5321.method_29179(class_7924.field_41254,
                        class_2960.method_60655(ChanceChoiceMod.MOD_ID, name)))));
    }

    /**
     * The item gets its own key in the item registry with the same id as the block, so both are
     * chancechoice:<name>.
     */
    private static void registerBlockItem(String name, class_2248 block) {
        class_2378.method_10230(class_7923.field_41178, class_2960.method_60655(ChanceChoiceMod.MOD_ID, name), new class_1747(block,
                new class_1792.class_1793().method_63685().method_63686(class_5321.method_29179(class_7924.field_41197,
                        class_2960.method_60655(ChanceChoiceMod.MOD_ID, name)))));
    }

    /**
     * The body only logs. The registrations happen in the static initialisers above, which the JVM
     * runs the first time this class is used.
     */
    public static void registerModBlocks() {
        ChanceChoiceMod.LOGGER.info("Registering blocks for " + ChanceChoiceMod.MOD_ID);
    }
}
