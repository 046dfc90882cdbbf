// Stand-in for Minecraft's WeaponComponent (intermediary class_10590; the skeleton's yarn guess
// "BlocksAttacksComponent" is wrong: this is the weapon component the mod builds with (int[, float])).
package net.minecraft;

public record class_10590(int itemDamagePerAttack, float disableBlockingForSeconds) {
    public class_10590(int itemDamagePerAttack) {
        this(itemDamagePerAttack, 0.0F);
    }
}
