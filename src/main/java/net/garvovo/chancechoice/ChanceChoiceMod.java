/*
 * Entry point for common and server start-up. onInitialize first reads and rewrites the config,
 * then adds a resource reload listener, then calls each registry class in a fixed order, and last
 * hooks two lifecycle events. The server-starting hook looks up the Infinite Library world, and
 * the chunk-load hook has LibraryChunkGenerator fill that dimension's chunks with bookshelves.
 * Other classes use MOD_ID as their namespace and LOGGER as their log.
 */
package net.garvovo.chancechoice;

import java.nio.file.Files;
import java.nio.file.Path;

import net.garvovo.chancechoice.block.ModBlocks;
import net.garvovo.chancechoice.block.dispenser.ModDispenserBehavior;
import net.garvovo.chancechoice.block.entity.ModBlockEntities;
import net.garvovo.chancechoice.component.ModDataComponentTypes;
import net.garvovo.chancechoice.config.Config;
import net.garvovo.chancechoice.effect.ModStatusEffects;
import net.garvovo.chancechoice.entity.ModEntities;
import net.garvovo.chancechoice.event.ModServerEvents;
import net.garvovo.chancechoice.item.ModItemGroups;
import net.garvovo.chancechoice.item.ModItems;
import net.garvovo.chancechoice.loot.ModLootRegistry;
import net.garvovo.chancechoice.network.ModNetworkRegistry;
import net.garvovo.chancechoice.potion.ModPotions;
import net.garvovo.chancechoice.util.ChanceChoiceResourceReloader;
import net.garvovo.chancechoice.village.ModTradeOffers;
import net.garvovo.chancechoice.village.ModVillagerProfessions;
import net.garvovo.chancechoice.world.LibraryChunkGenerator;
import net.garvovo.chancechoice.world.ModDimensions;
import net.garvovo.chancechoice.world.ModWorldgen;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerChunkEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.resource.ResourceManagerHelper;
import net.minecraft.class_3264;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ChanceChoiceMod implements ModInitializer {
    /**
     * Namespace for every identifier built from it. For example, ModBlocks turns "chance_table"
     * into chancechoice:chance_table.
     */
    public static final String MOD_ID = "chancechoice";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        LOGGER.info("Loading Chance & Choice");

        // Load config from file
        loadConfig();

        // The config is loaded just above, before this listener and before any registration, so
        // its values are settled before any of the calls below run.
        ResourceManagerHelper.get(class_3264.field_14190).registerReloadListener(
                new ChanceChoiceResourceReloader());

        // Registration methods
        ModItems.registerModItems();
        // registerModBlocks only logs. The call matters because it makes ModBlocks load, and the
        // class's static fields register the blocks and their items at that moment.
        ModBlocks.registerModBlocks();
        ModBlockEntities.registerModBlockEntities();
        ModEntities.registerModEntities();
        ModItemGroups.registerModItemGroups();
        ModDataComponentTypes.registerModDataComponentTypes();
        ModNetworkRegistry.registerNetworkHandling();
        ModTradeOffers.registerGamerTradeOffers();
        ModStatusEffects.registerModEffects();
        ModPotions.registerPotions();
        ModServerEvents.registerModEvents();
        ModLootRegistry.registerLootTableEvents();
        ModWorldgen.register();
        ModVillagerProfessions.registerProfessions();
        ModDispenserBehavior.register();

        // Register a callback that looks up the Infinite Library when the server starts
        ServerLifecycleEvents.SERVER_STARTING.register(server -> {
            if(server.method_3847(ModDimensions.INFINITE_LIBRARY) == null) {
                server.method_3847(ModDimensions.INFINITE_LIBRARY);
            }
        });

        // Register callback for placing bookshelves in the Infinite Library
        ServerChunkEvents.CHUNK_LOAD.register((world, chunk) -> {
            // Place bookshelves for the library if in the Infinite Library
            if (world.method_27983() == ModDimensions.INFINITE_LIBRARY) {
                // CHUNK_LOAD fires whenever a chunk loads in any server world. The dimension check
                // keeps bookshelf placement to the library, and the placement runs on every load
                // of a library chunk, not only on its first generation.
                LibraryChunkGenerator.populateBookshelves(world, chunk);
            }
        });
    }

    /**
     * Public and static, so it can be called again after start-up. The file is read only if it
     * exists, and it is always written back afterwards.
     */
    public static void loadConfig() {
        Path configPath = Config.getConfigPath();

        // Check if the config file exists
        if (Files.exists(configPath)) {
            Config.loadConfigFromFile(); // Load the existing config
        }

        // Write the config file (this will create or overwrite with current values)
        Config.writeConfigToFile();
    }
}
