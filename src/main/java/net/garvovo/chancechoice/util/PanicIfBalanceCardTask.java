/*
 * A mob brain task that makes the entity walk away from players who have the BALANCE_CARD effect.
 * It starts when the panic memory is already set or such a player is within 16 blocks, and on
 * start it sets that memory and clears the walk target. Then, each time navigation is idle, it
 * points a walk target 8 blocks away from the nearest such player. It never asks to stop early, so
 * it runs until its run time of 100 to 600 ticks ends and then clears both memories.
 */
package net.garvovo.chancechoice.util;

import java.util.List;
import java.util.Map;
import java.util.function.Function;

import net.garvovo.chancechoice.effect.ModStatusEffects;
import net.minecraft.class_1314;
import net.minecraft.class_1657;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_4097;
import net.minecraft.class_4140;
import net.minecraft.class_4141;
import net.minecraft.class_4142;

import org.jetbrains.annotations.Nullable;

public class PanicIfBalanceCardTask<E extends class_1314> extends class_4097<E> {

    private static final int MIN_RUN_TIME = 100;
    private static final int MAX_RUN_TIME = 600;
    private static final double DETECT_RADIUS = 16.0;
    private static final int FLEE_DISTANCE = 12;
    private static final int COMPLETION_RANGE = 1;
    private final float speed;
    private final Function<E, class_243> fallbackFinder;

    public PanicIfBalanceCardTask(float speed) {
        super(Map.of(
                class_4140.field_39408, class_4141.field_18458
        ), MIN_RUN_TIME, MAX_RUN_TIME);
        this.speed = speed;
        this.fallbackFinder = e -> null;
    }

    @Override
    protected boolean method_18919(class_3218 serverWorld, E entity) {
        // An existing panic memory starts the task on its own, without any player check.
        if (entity.method_18868().method_18896(class_4140.field_39408)) {
            return true;
        }
        List<class_1657> players = serverWorld.method_8390(
                class_1657.class,
                entity.method_5829().method_1014(DETECT_RADIUS),
                p -> p.method_6059(ModStatusEffects.BALANCE_CARD)
        );
        return !players.isEmpty();
    }

    @Override
    protected boolean method_18927(class_3218 serverWorld, E entity, long time) {
        return true;
    }

    @Override
    protected void method_18920(class_3218 serverWorld, E entity, long time) {
        entity.method_18868().method_18878(class_4140.field_39408, true);
        entity.method_18868().method_18875(class_4140.field_18445);
        // Stopping navigation leaves it idle, so the first tick after start computes a flee
        // target.
        entity.method_5942().method_6340();
    }

    @Override
    protected void method_18924(class_3218 serverWorld, E entity, long time) {
        // A new target is set only once the previous path is finished or gone, not on every tick.
        if (entity.method_5942().method_6357()) {
            class_243 fleeTarget = computeFleeTarget(serverWorld, entity);
            if (fleeTarget != null) {
                entity.method_18868().method_18878(class_4140.field_18445, new class_4142(fleeTarget, speed, COMPLETION_RANGE));
            }
        }
    }

    @Override
    protected void method_18926(class_3218 serverWorld, E entity, long time) {
        entity.method_18868().method_18875(class_4140.field_39408);
        entity.method_18868().method_18875(class_4140.field_18445);
    }

    @Nullable
    private class_243 computeFleeTarget(class_3218 world, E entity) {
        // Searches a box grown by 10 rather than the 16 used to start, so a player between the two
        // starts the task but yields no target, and the entity stays put.
        List<class_1657> players = world.method_8390(class_1657.class,
                entity.method_5829().method_1014(10.0),
                player -> player.method_6059(ModStatusEffects.BALANCE_CARD));
        if (players.isEmpty()) return null;
        class_1657 nearest = players.get(0);
        // Squared distances are compared, which finds the same nearest player without square
        // roots.
        double minDist = entity.method_5858(nearest);
        for (class_1657 p : players) {
            double d = entity.method_5858(p);
            if (d < minDist) {
                minDist = d;
                nearest = p;
            }
        }
        // Unit vector from the player to the entity: with the entity at (0, 64, 0) and the player
        // at (3, 64, 4) it is (-0.6, 0, -0.8), so the target becomes (-4.8, 64, -6.4).
        class_243 away = entity.method_73189().method_1020(nearest.method_73189()).method_1029();
        // When both stand at almost the same spot the direction is undefined, so a random
        // horizontal one is used.
        if (away.method_1027() < 1.0E-6) {
            away = new class_243(world.field_9229.method_43058() - 0.5, 0, world.field_9229.method_43058() - 0.5).method_1029();
        }
        double fleeDistance = 8.0;
        class_243 target = entity.method_73189().method_1019(away.method_1021(fleeDistance));

        // The target's block is found by flooring, so negative coordinates pick the right block. A
        // full-cube target is raised one block, onto that block, so the entity still flees.
        class_2338 targetPos = class_2338.method_49638(target);
        if (world.method_8320(targetPos).method_26212(world, targetPos)) {
            return target.method_1031(0.0, 1.0, 0.0);
        }
        return target;
    }
}
