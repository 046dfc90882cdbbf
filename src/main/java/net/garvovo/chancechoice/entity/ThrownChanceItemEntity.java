/*
 * Carries a side count and owner as an item entity. When method_5694 runs for a player, it sends a
 * random result via method_7353: heads or tails text when sides is 2, otherwise a number between 1
 * and sides. The owner gets private texts, and a D_TEN_AMETHYST roll of 1 or 10 also applies two
 * effects. Any other player gets an intercepted text naming the owner, based on its own random
 * draw.
 */
package net.garvovo.chancechoice.entity;

import net.garvovo.chancechoice.item.ModItems;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_5250;
import net.minecraft.class_5819;

public class ThrownChanceItemEntity extends class_1542 {
    private final int sides;
    /**
     * Must be non-null, because method_5694 calls method_5667 on it for every player.
     */
    private final class_1297 owner;
    private final class_1799 stack;

    public ThrownChanceItemEntity(class_1937 world, double x, double y, double z, class_1799 stack, class_1297 owner, int sides) {
        super(world, x, y, z, stack);
        this.sides = sides;
        this.owner = owner;
        this.stack = stack;
    }

    @Override
    public void method_5694(class_1657 player) {
        // The result logic below runs on each call after super, whatever super did with the stack.
        super.method_5694(player);

        // The two ifs test opposite conditions, so exactly one branch runs per call, and each call
        // draws a new random value.
        if  (player.method_5667().equals(this.owner.method_5667())) {
            if (this.sides == 2) {
                outputRandomSide(player);
            } else {
                outputRandomNumber(player);
            }
        }

        if (!player.method_5667().equals(this.owner.method_5667())) {
            if (this.sides == 2) {
                // Intercepted texts pass the owner's name from method_5820 and the result; a roll
                // also passes sides, e.g. a 4 on a twenty-sider gives (name, 4, 20).
                player.method_7353(class_2561.method_43469("item.chancechoice.throwable_chance_item.intercepted_flip", this.owner.method_5820(), getRandomSide()), false);
            } else {
                player.method_7353(class_2561.method_43469("item.chancechoice.throwable_chance_item.intercepted_roll", this.owner.method_5820(), getRandomNumber(), this.sides), false);
            }
        }
    }

    private void outputRandomSide(class_1657 player) {
        player.method_7353(class_2561.method_43469("item.chancechoice.throwable_chance_item.private_flip", getRandomSide()), false);
    }

    private void outputRandomNumber(class_1657 player) {
        int i = getRandomNumber();
        player.method_7353(class_2561.method_43469("item.chancechoice.throwable_chance_item.private_roll", i, this.sides), false);

        // Only private rolls reach these checks. A 1 applies field_5908 and field_5901, and a 10
        // applies field_5926 and field_5917, each built with 360 and 2.
        if (i == 1 && this.stack.method_7909() == ModItems.D_TEN_AMETHYST) {
            player.method_6092(new class_1293(class_1294.field_5908, 360, 2));
            player.method_6092(new class_1293(class_1294.field_5901, 360, 2));
        }

        if (i == 10 && this.stack.method_7909() == ModItems.D_TEN_AMETHYST) {
            player.method_6092(new class_1293(class_1294.field_5926, 360, 2));
            player.method_6092(new class_1293(class_1294.field_5917, 360, 2));
        }
    }

    private class_5250 getRandomSide() {
        // Builds a fresh class_5819 with method_43047 on every call; a value of 1 gives heads and
        // any other value gives tails.
        int side = class_5819.method_43047().method_39332(0, 1);

        if (side == 1) {
            return class_2561.method_43471("item.chancechoice.throwable_chance_item.heads");
        }

        return class_2561.method_43471("item.chancechoice.throwable_chance_item.tails");
    }

    private int getRandomNumber() {
        // Fresh generator per call, drawing with bounds 1 and sides, which match the 1 and 10
        // checks made for a ten-sider.
        return class_5819.method_43047().method_39332(1, this.sides);
    }
}
