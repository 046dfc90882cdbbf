/*
 * Throws a big die from a stack of two in the main hand and expects a BigDieProjectileEntity owned
 * by the player that carries the big die item, moves at more than 0.4 and leaves the stack at one.
 */
package net.garvovo.chancechoice.item;

import static net.garvovo.chancechoice.ModTestSupport.*;
import static org.junit.jupiter.api.Assertions.*;

import net.garvovo.chancechoice.entity.custom.BigDieProjectileEntity;
import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_3222;

import org.junit.jupiter.api.Test;

class BigDieItemTest {

    @Test
    void mainHandThrowSpawnsABigDieProjectile() {
        class_3222 player = player(overworld(), "i7_big_die");
        class_1799 dice = new class_1799(item("big_die"), 2);
        player.method_6122(class_1268.field_5808, dice);
        dice.method_7909().method_7836(overworld(), player, class_1268.field_5808);

        // Searches every overworld entity for one owned by this player and takes the first match.
        BigDieProjectileEntity projectile = overworld().getEntities().stream()
                .filter(e -> e instanceof BigDieProjectileEntity p && p.method_24921() == player)
                .map(e -> (BigDieProjectileEntity) e).findFirst().orElseThrow();
        assertTrue(projectile.method_7495().method_31574(item("big_die")));
        // The length of the velocity must exceed 0.4, so a die spawned at rest fails.
        assertTrue(projectile.method_18798().method_1033() > 0.4, "the die flies");
        assertEquals(1, dice.method_7947());
    }
}
