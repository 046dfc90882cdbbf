/*
 * Creates and registers the block entity type for the chance table inside a static field
 * initializer, which runs when the class is first loaded. registerModBlockEntities only logs, but
 * calling it loads the class and so performs that registration.
 */
package net.garvovo.chancechoice.block.entity;

import net.garvovo.chancechoice.ChanceChoiceMod;
import net.garvovo.chancechoice.block.ModBlocks;
import net.garvovo.chancechoice.block.entity.custom.ChanceTableBlockEntity;
import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.minecraft.class_2378;
import net.minecraft.class_2591;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class ModBlockEntities {
    /**
     * The type is bound to the "chancechoice:chance_table_be" id and built from
     * ChanceTableBlockEntity's constructor for ModBlocks.CHANCE_TABLE.
     */
    public static final class_2591<ChanceTableBlockEntity> CHANCE_TABLE_BE =
            class_2378.method_10230(class_7923.field_41181, class_2960.method_60655("chancechoice", "chance_table_be"),
                    FabricBlockEntityTypeBuilder.<ChanceTableBlockEntity>create(ChanceTableBlockEntity::new, ModBlocks.CHANCE_TABLE).build());

    public static void registerModBlockEntities() {
        ChanceChoiceMod.LOGGER.info("Registering block entities for chancechoice");
    }
}
