/*
 * Gives the puzzle box two server-side uses. Used in the air, it runs PuzzleBoxUtil's effect on
 * the held stack. Used on a Chance Table while its PUZZLE_BOX_OPEN_STATUS flag is open, it breaks
 * the table in a blast and sends the user to the INFINITE_LIBRARY dimension. The blast plays
 * sounds, draws particle rings, and damages and flings nearby living entities within the outer
 * ring's radius. Before teleporting, the user's position is saved in the overworld's
 * ReturnPositionPersistentState, and a small cage is built at the arrival point.
 */
package net.garvovo.chancechoice.item.custom;

import java.util.List;

import net.garvovo.chancechoice.block.custom.ChanceTableBlock;
import net.garvovo.chancechoice.component.ModDataComponentTypes;
import net.garvovo.chancechoice.component.PuzzleBoxOpenStatusComponent;
import net.garvovo.chancechoice.network.TotemAnimationS2CPacket;
import net.garvovo.chancechoice.util.PuzzleBoxUtil;
import net.garvovo.chancechoice.util.ReturnPositionPersistentState;
import net.garvovo.chancechoice.world.ModDimensions;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5454;

public class PuzzleBoxItem extends class_1792 {

    public PuzzleBoxItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        // Only a server world with a server player runs the effect; anything else gets the
        // inherited result.
        if (world instanceof class_3218 serverWorld && user instanceof class_3222 serverPlayer) {
            class_1799 stackInHand = serverPlayer.method_5998(hand);

            PuzzleBoxUtil.doPuzzleBoxEffect(stackInHand, serverPlayer, serverWorld);
            return class_1269.field_52422;
        }
        return super.method_7836(world, user, hand);
    }

    @Override
    public class_1269 method_7884(class_1838 context) {
        class_1937 world = context.method_8045();
        class_2338 pos = context.method_8037();
        class_1657 user = context.method_8036();
        // A use with no player does nothing.
        if (user == null) return class_1269.field_5811;

        class_2680 state = world.method_8320(pos);

        // Matches any ChanceTableBlock, including subclasses, unlike the deck's exact block
        // comparison; other blocks pass.
        if (!(state.method_26204() instanceof ChanceTableBlock)) {
            return class_1269.field_5811;
        }

        PuzzleBoxOpenStatusComponent openStatus = context.method_8041().method_58694(ModDataComponentTypes.PUZZLE_BOX_OPEN_STATUS);
        // The blast needs both the server side and an open box. A closed box or a client call
        // skips to the field_5812 return at the end.
        if (!world.method_8608() && openStatus.open()) {
            class_3218 serverWorld = (class_3218) world;

            // Destroy the Chance Table block
            world.method_8651(pos, false, user);

            // Particle burst at the block
            for (int i = 0; i < 10; i++) {
                // Ten single particles at the block's corner coordinates, each given a random
                // spread in 0..1 per axis from the world's random.
                serverWorld.method_65096(
                        class_2398.field_11251,
                        pos.method_10263(), pos.method_10264(), pos.method_10260(),
                        1,
                        serverWorld.field_9229.method_43058(),
                        serverWorld.field_9229.method_43058(),
                        serverWorld.field_9229.method_43058(),
                        0.0
                );
            }

            // The centre of the broken block. The centre particle, the rings and the knockback
            // direction all measure from it.
            class_243 center = class_243.method_24953(pos);

            // Explosion-like sound effects
            serverWorld.method_8396(null, pos,
                    class_3417.field_14879,
                    class_3419.field_15245, 1.0f, 1.0f);
            serverWorld.method_8396(null, pos,
                    class_3417.field_38830,
                    class_3419.field_15245, 1.0f, 1.0f);
            serverWorld.method_8396(null, pos,
                    class_3417.field_15152.comp_349(),
                    class_3419.field_15245, 1.0f, 1.0f);

            // Single particle at center
            serverWorld.method_65096(
                    class_2398.field_38908,
                    center.field_1352, center.field_1351, center.field_1350,
                    1,
                    0, 0, 0, 0
            );

            // Create expanding rings of particles around the blast
            int rings = 3; // number of rings
            int pointsPerRing = 16; // particles per ring
            double ringSpacing = 1.5; // distance between rings

            // Three rings at radii 1.5, 3.0 and 4.5, each with 16 points 22.5 degrees apart. For i
            // = 4 the angle is pi/2, so that point sits radius blocks from the centre along +z.
            for (int r = 1; r <= rings; r++) {
                double radius = r * ringSpacing;
                for (int i = 0; i < pointsPerRing; i++) {
                    double angle = 2 * Math.PI * i / pointsPerRing;
                    double px = center.field_1352 + Math.cos(angle) * radius;
                    double pz = center.field_1350 + Math.sin(angle) * radius;
                    serverWorld.method_65096(
                            class_2398.field_38004,
                            px, center.field_1351 + 0.2, pz, // slightly above ground for effect
                            1, 0, 0, 0, 0.0
                    );
                }
            }


            // Massive knockback to nearby living entities
            double explosionRadius = rings * ringSpacing; // cover the full ring range
            // The query box is the block's own cube grown by 4.5 on every side, giving a 10 x 10 x
            // 10 cube whose corners reach past the outer ring. The user is excluded by the filter.
            List<class_1309> nearbyEntities = serverWorld.method_8390(
                    class_1309.class,
                    new class_238(pos).method_1014(explosionRadius),
                    e -> e != user
            );

            for (class_1309 entity : nearbyEntities) {
                // Each entity takes 18 damage from the world's damage sources before being pushed.
                entity.method_64397(serverWorld, serverWorld.method_48963().method_48831(), 18.0F);

                // dx and dz point from the entity toward the centre, and knockback pushes against
                // that vector. An entity 3 blocks east of the centre has dx = -3 and dz = 0, so it
                // is flung further east.
                double dx = center.field_1352 - entity.method_23317();
                double dz = center.field_1350 - entity.method_23321();

                // Launch them in the radial direction
                entity.method_6005(2.0, dx, dz);
            }

            // Particle burst at player
            if (user instanceof class_3222 serverPlayer) {
                PuzzleBoxUtil.spawnPlayerParticles(serverPlayer, serverWorld, class_2398.field_38002, 20, 1.0, 0);
                serverWorld.method_45447(null, serverPlayer.method_24515(), class_3417.field_15071, class_3419.field_15254);

                // Teleport player to infinite library
                class_3218 libraryWorld = serverWorld.method_8503().method_3847(ModDimensions.INFINITE_LIBRARY);
                // Skipped when the dimension isn't loaded or the player is already in it, so a box
                // used inside the library only blasts.
                if (libraryWorld != null && serverPlayer.method_51469() != libraryWorld) {
                    // Save last overworld pos using persistent state
                    ReturnPositionPersistentState persistentState = serverWorld.method_8503().method_30002().method_17983()
                            .method_17924(ReturnPositionPersistentState.TYPE);
                    // The return spot is saved in the overworld's state, whichever world the blast
                    // happened in, and before the player leaves.
                    persistentState.savePlayer(serverPlayer);

                    // The arrival height is fixed; x and z keep the player's current block column.
                    int spawnY = 67;
                    class_2338 safePos = new class_2338(serverPlayer.method_31477(), spawnY, serverPlayer.method_31479());
                    // The cage is built before the teleport so the destination is already enclosed
                    // when the player arrives.
                    buildSafetyCage(libraryWorld, safePos);

                    // Keeps the player's velocity, yaw and pitch. The callback runs on the
                    // arriving entity.
                    class_5454 target = new class_5454(
                            libraryWorld,
                            safePos.method_46558(),
                            serverPlayer.method_18798(),
                            serverPlayer.method_36454(),
                            serverPlayer.method_36455(),
                            teleported -> {
                                // Runs after arrival. The packet copies the used stack from the
                                // context at that moment, and the sound plays at the new position
                                // in the target world.
                                if (teleported instanceof class_3222 sp) {
                                    sp.method_6012();
                                    class_3218 targetWorld = sp.method_51469();
                                    ServerPlayNetworking.send(sp, new TotemAnimationS2CPacket(context.method_8041().method_46651(1)));
                                    targetWorld.method_45447(null, sp.method_24515(), class_3417.field_14632, class_3419.field_15254);
                                }
                            }
                    );

                    serverPlayer.method_61275(target);

                    serverPlayer.method_7353(class_2561.method_43471("item.chancechoice.puzzle_box.teleported").method_27695(class_124.field_1065, class_124.field_1056), false);
                }
            }

            return class_1269.field_5812;
        }

        // Both branches return the same result, so a closed box used on a table still counts as
        // handled.
        return class_1269.field_5812;
    }

    @Override
    public boolean method_7886(class_1799 stack) {
        PuzzleBoxOpenStatusComponent openStatus = stack.method_58694(ModDataComponentTypes.PUZZLE_BOX_OPEN_STATUS);
        // Mirrors the stack's open flag.
        return openStatus.open();
    }

    /**
     * Builds a 3 x 3 shell around center: a floor one block below, two interior layers at center
     * and center + 1, and a ceiling at center + 2. Every placement uses flag 3, which updates
     * neighbours and sends the change to clients.
     */
    private static void buildSafetyCage(class_3218 world, class_2338 center) {
        int radius = 1; // 3x3 footprint
        int height = 3; // two interior layers plus ceiling

        // 1) Clear interior
        for (int x = -radius; x <= radius; x++) {
            for (int z = -radius; z <= radius; z++) {
                for (int y = 0; y < height - 1; y++) {
                    class_2338 pos = center.method_10069(x, y, z);
                    // Clearing covers all nine columns. The wall pass later overwrites the outer
                    // eight, leaving a single 1 x 2 air column at center for the player.
                    world.method_8652(pos, class_2246.field_10124.method_9564(), 3);
                }
            }
        }

        // 2) Floor (layer at y = -1 relative to center)
        for (int x = -radius; x <= radius; x++) {
            for (int z = -radius; z <= radius; z++) {
                class_2338 pos = center.method_10069(x, -1, z);
                world.method_8652(pos, class_2246.field_10540.method_9564(), 3);
            }
        }

        // 3) Walls (single ring around interior)
        for (int x = -radius; x <= radius; x++) {
            for (int z = -radius; z <= radius; z++) {
                // Keeps only border cells: with radius 1, (0,0) is skipped and the other eight
                // cells become wall columns two blocks high.
                if (Math.abs(x) != radius && Math.abs(z) != radius) continue;
                for (int y = 0; y < height - 1; y++) {
                    class_2338 pos = center.method_10069(x, y, z);
                    world.method_8652(pos, class_2246.field_10576.method_9564(), 3);
                }
            }
        }

        // 4) Ceiling
        for (int x = -radius; x <= radius; x++) {
            for (int z = -radius; z <= radius; z++) {
                // height - 1 = 2, so the ceiling sits directly above the top interior layer.
                class_2338 pos = center.method_10069(x, height - 1, z);
                world.method_8652(pos, class_2246.field_10540.method_9564(), 3);
            }
        }
    }
}
