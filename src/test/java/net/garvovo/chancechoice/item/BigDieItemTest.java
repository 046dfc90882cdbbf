package net.garvovo.chancechoice.item;

import static net.garvovo.chancechoice.ModTestSupport.*;
import static org.junit.jupiter.api.Assertions.*;

import net.garvovo.chancechoice.entity.custom.BigDieProjectileEntity;
import net.minecraft.class_1268;
import net.minecraft.class_1676;
import net.minecraft.class_1799;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_3222;
import net.minecraft.class_9463;

import org.junit.jupiter.api.Test;

class BigDieItemTest {

    @Test
    void mainHandThrowSpawnsABigDieProjectile() {
        class_3222 player = player(overworld(), "i7_big_die");
        class_1799 dice = new class_1799(item("big_die"), 2);
        player.method_6122(class_1268.field_5808, dice);
        dice.method_7909().method_7836(overworld(), player, class_1268.field_5808);

        BigDieProjectileEntity projectile = overworld().getEntities().stream()
                .filter(e -> e instanceof BigDieProjectileEntity p && p.method_24921() == player)
                .map(e -> (BigDieProjectileEntity) e).findFirst().orElseThrow();
        assertTrue(projectile.method_7495().method_31574(item("big_die")));
        assertTrue(projectile.method_18798().method_1033() > 0.4, "the die flies");
        assertEquals(1, dice.method_7947());
    }

    @Test
    void projectileItemCreatesTheDieAtThePosition() {
        class_1799 dice = new class_1799(item("big_die"), 3);
        class_1676 entity = ((class_9463) item("big_die")).method_58648(overworld(), new class_243(1.5, 70, -2.5), dice, class_2350.field_11034);

        BigDieProjectileEntity projectile = assertInstanceOf(BigDieProjectileEntity.class, entity);
        assertEquals(1.5, projectile.method_23317());
        assertEquals(70, projectile.method_23318());
        assertEquals(-2.5, projectile.method_23321());
        assertEquals(1, projectile.method_7495().method_7947());
        assertTrue(projectile.method_7495().method_31574(item("big_die")));
    }
}
