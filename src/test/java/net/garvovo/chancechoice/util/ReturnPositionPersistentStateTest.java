/*
 * Checks that ReturnPositionPersistentState keeps one ReturnPosition per player UUID. A saved
 * position reads back in memory, and a UUID never saved reads as null. Positions written to disk
 * by one world's state manager are decoded again by a new world over the same folder. Each
 * expected record lists the dimension id, the three coordinates and the two angles set on the
 * player, in that order.
 */
package net.garvovo.chancechoice.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.nio.file.Path;
import java.util.UUID;

import net.garvovo.chancechoice.ModTestSupport;
import net.garvovo.chancechoice.world.ModDimensions;
import net.minecraft.class_1937;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ReturnPositionPersistentStateTest {

    @Test
    void savedPositionIsReadBackByPlayerUuid() {
        // The player is made in the library world while the state comes from the overworld, so the
        // expected library id shows the dimension is taken from the player, not from the world
        // that owns the state.
        class_3222 player = ModTestSupport.player(ModTestSupport.library(), "i10_saver");
        player.method_5814(3.5, 67.0, -9.25);
        player.method_36456(90f);
        player.method_36457(-15f);
        ReturnPositionPersistentState state = ModTestSupport.overworld().method_17983()
                .method_17924(ReturnPositionPersistentState.TYPE);

        state.savePlayer(player);

        assertEquals(new ReturnPositionPersistentState.ReturnPosition(
                ModDimensions.INFINITE_LIBRARY.method_29177().toString(), 3.5, 67.0, -9.25, 90f, -15f),
                state.getPlayer(player.method_5667()));
        // A player with no entry gives null, not a default position.
        assertNull(state.getPlayer(UUID.randomUUID()));
    }

    @Test
    void positionsSurviveASaveAndALoadThroughTheCodec(@TempDir Path saveDir) {
        ModTestSupport.start();
        class_3218 world = new class_3218(new MinecraftServer(saveDir), class_1937.field_25179);
        class_3222 player = new class_3222(world, "i10_traveller");
        player.method_5814(-120.75, 80.0, 44.5);
        player.method_36456(-45.5f);
        player.method_36457(12.25f);
        ReturnPositionPersistentState state = world.method_17983().method_17924(ReturnPositionPersistentState.TYPE);
        state.savePlayer(player);
        // The state has to be written out here, before the second server reads the same save
        // folder.
        world.method_17983().method_125();

        class_3218 reloaded = new class_3218(new MinecraftServer(saveDir), class_1937.field_25179);
        ReturnPositionPersistentState loaded = reloaded.method_17983().method_17924(ReturnPositionPersistentState.TYPE);

        // A different instance shows the values came back through the codec and the disk, not
        // through a shared object.
        assertNotSame(state, loaded);
        assertEquals(new ReturnPositionPersistentState.ReturnPosition("minecraft:overworld", -120.75, 80.0, 44.5, -45.5f, 12.25f),
                loaded.getPlayer(player.method_5667()));
    }
}
