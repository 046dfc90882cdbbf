/*
 * Throws chance items such as dice and coins from a player's main hand, then forces a landing by
 * setting the projectile's velocity and calling collide with a hit on the top face of the block
 * below. A slow landing is expected to discard the projectile and leave a landed item that holds
 * the owner's UUID, name and side count; interacting with it gives the owner a private roll and
 * anyone else an intercepted roll or flip. A fast landing bounces instead, and the landed item's
 * owner and sides must survive a write and a read.
 */
package net.garvovo.chancechoice.entity;

import static net.garvovo.chancechoice.ModTestSupport.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.garvovo.chancechoice.entity.custom.ThrownChanceItemProjectileEntity;
import net.garvovo.chancechoice.entity.custom.item.ThrownChanceItemEntity;
import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import net.minecraft.class_5250;

import org.junit.jupiter.api.Test;

class ThrownChanceItemTest {

    /** Throws the item from the main hand and returns the projectile it made. */
    private static ThrownChanceItemProjectileEntity thrown(class_3222 player, String item) {
        class_1799 stack = stack(item);
        player.method_6122(class_1268.field_5808, stack);
        // Using the item spawns the projectile, which is then found by searching the world for one
        // whose method_24921 is this player and taking the first match.
        stack.method_7909().method_7836(player.method_51469(), player, class_1268.field_5808);
        return player.method_51469().getEntities().stream()
                .filter(e -> e instanceof ThrownChanceItemProjectileEntity p && p.method_24921() == player)
                .map(e -> (ThrownChanceItemProjectileEntity) e).findFirst().orElseThrow();
    }

    /** Hits the top of the block below the projectile while falling at the given speed. */
    private static void land(ThrownChanceItemProjectileEntity projectile, double speed) {
        // Only the vertical speed is set, downward, so the bounce check can compare a single
        // component.
        projectile.method_18800(0, -speed, 0);
        class_2338 below = projectile.method_24515().method_10074();
        // The hit is built at the projectile's own position on the up face of the block one below
        // it, as if it had fallen onto that block.
        projectile.collide(new class_3965(projectile.method_73189(), class_2350.field_11036, below, false));
    }

    /**
     * Matches by owner UUID string, so items landed by earlier throws from the same owner in the
     * same world are included.
     */
    private static List<ThrownChanceItemEntity> landed(class_3218 world, String ownerUuid) {
        return world.getEntities().stream()
                .filter(e -> e instanceof ThrownChanceItemEntity i && i.getOwnerUuid().equals(ownerUuid))
                .map(e -> (ThrownChanceItemEntity) e).toList();
    }

    @Test
    void slowLandingLeavesAnItemThatReportsItsResult() {
        class_3218 world = overworld();
        class_3222 owner = player(world, "i7_land_owner"), other = player(world, "i7_land_other");
        ThrownChanceItemProjectileEntity die = thrown(owner, "d_ten");
        // 0.06 is a falling speed the test expects to count as slow enough to land.
        land(die, 0.06);
        assertTrue(die.method_31481());
        // get(0) is the die, the only item this owner has landed at this point.
        ThrownChanceItemEntity item = landed(world, owner.method_5667().toString()).get(0);
        assertEquals(10, item.getSides());
        assertEquals("i7_land_owner", item.getOwnerName());
        assertTrue(item.method_6983().method_31574(item("d_ten")));

        item.method_5694(owner);
        assertEquals(List.of("item.chancechoice.throwable_chance_item.private_roll"), chatKeys(owner));
        Object[] args = ((class_5250) owner.chatMessages.get(0)).getArgs();
        // The first argument is the rolled number as text and must lie in 1..10 for the ten-sided
        // die; the second is the side count.
        int roll = Integer.parseInt(((class_2561) args[0]).getString());
        assertTrue(roll >= 1 && roll <= 10);
        assertEquals("10", ((class_2561) args[1]).getString());

        item.method_5694(other);
        assertEquals(List.of("item.chancechoice.throwable_chance_item.intercepted_roll"), chatKeys(other));
        // The intercepted message carries the owner's name as its first argument.
        assertEquals("i7_land_owner", ((class_2561) ((class_5250) other.chatMessages.get(0)).getArgs()[0]).getString());

        // A coin caught by someone else is an intercepted flip.
        class_3222 other2 = player(world, "i7_land_other2");
        ThrownChanceItemProjectileEntity coin = thrown(owner, "coin_stone");
        land(coin, 0.0);
        // Filters for two sides because the die from above is still landed for the same owner.
        ThrownChanceItemEntity landedCoin = landed(world, owner.method_5667().toString()).stream()
                .filter(e -> e.getSides() == 2).findFirst().orElseThrow();
        landedCoin.method_5694(other2);
        assertEquals(List.of("item.chancechoice.throwable_chance_item.intercepted_flip"), chatKeys(other2));
    }

    @Test
    void fastHitBouncesWithHalfTheReflectedSpeed() {
        class_3222 owner = player(overworld(), "i7_bounce");
        ThrownChanceItemProjectileEntity coin = thrown(owner, "coin_copper");
        // Falling at 1.0 is expected to bounce: the vertical speed reverses and halves from -1.0
        // to +0.5, the projectile stays alive, and no landed item appears.
        land(coin, 1.0);
        assertFalse(coin.method_31481());
        assertEquals(0.5, coin.method_18798().field_1351, 1e-9);
        assertTrue(landed(overworld(), owner.method_5667().toString()).isEmpty());
    }

    @Test
    void landedItemKeepsOwnerAndSidesThroughSaveAndLoad() {
        class_3222 owner = player(overworld(), "i7_saved");
        ThrownChanceItemEntity item = new ThrownChanceItemEntity(overworld(), 0, 64, 0, stack("d_twelve"), owner,
                owner.method_5667().toString(), "i7_saved", 12);
        // Writes the item to a fresh view, then reads the JSON into an entity made with the plain
        // type constructor, so the owner and sides can only come from the saved data.
        class_11372 view = class_11372.create();
        item.method_5647(view);

        ThrownChanceItemEntity loaded = new ThrownChanceItemEntity(ModEntities.THROWN_CHANCE_ITEM_ENTITY, overworld());
        loaded.method_5651(class_11368.of(view.toJson()));
        assertEquals(owner.method_5667().toString(), loaded.getOwnerUuid());
        assertEquals("i7_saved", loaded.getOwnerName());
        assertEquals(12, loaded.getSides());
    }
}
