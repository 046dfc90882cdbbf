// Stand-in for Minecraft's ProjectileDispenserBehavior (intermediary class_2965).
package net.minecraft;

// Fires the item's projectile (class_9463) out of the dispenser's face and uses up one item.
public class class_2965 implements class_2357 {
    private final class_9463 projectile;

    public class_2965(class_1792 item) {
        if (!(item instanceof class_9463 projectileItem)) {
            throw new IllegalArgumentException(item + " not instance of ProjectileItem");
        }
        this.projectile = projectileItem;
    }

    @Override
    public final class_1799 method_6857(class_2342 pointer, class_1799 stack) {
        // No sound or particles follow, unlike the game.
        return method_10135(pointer, stack);
    }

    protected class_1799 method_10135(class_2342 pointer, class_1799 stack) {
        class_3218 world = pointer.comp_1967();
        class_2350 direction = pointer.comp_1969().method_11654(class_2315.field_10918);
        class_2374 pos = class_2315.method_58682(pointer);
        class_1676 entity = projectile.method_58648(world, pos, stack, direction);
        // Fixed power and spread; the game reads them per item.
        entity.method_7485(direction.method_10148(), direction.method_10164() + 0.1F, direction.method_10165(), 1.1F, 6.0F);
        world.method_8649(entity);
        stack.method_7934(1);
        return stack;
    }
}
