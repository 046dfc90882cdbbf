/*
 * Holds a tool material as a record and turns it into item settings. applyToolSettings and
 * applySwordSettings both start with applyBaseSettings (durability, repair tag, enchantment
 * value). Each then attaches a class_9424 built from block rules, an attribute modifier set from
 * its private builder, and a class_10590. SUMMONED is the one material defined here.
 */
package net.garvovo.chancechoice.item;

import java.util.List;

import net.garvovo.chancechoice.util.ModTags;
import net.minecraft.class_10590;
import net.minecraft.class_1322;
import net.minecraft.class_1792;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_3481;
import net.minecraft.class_5134;
import net.minecraft.class_6862;
import net.minecraft.class_6885;
import net.minecraft.class_7871;
import net.minecraft.class_7923;
import net.minecraft.class_9274;
import net.minecraft.class_9285;
import net.minecraft.class_9334;
import net.minecraft.class_9424;
import net.minecraft.class_9886;

public record ModToolMaterial(class_6862<class_2248> incorrectBlocksForDrops, int durability, float speed, float attackDamageBonus, int enchantmentValue,
                              class_6862<class_1792> repairItems) {

    /**
     * Shared first step of both public builders; it returns the chained settings so the caller can
     * keep chaining.
     */
    private class_1792.class_1793 applyBaseSettings(class_1792.class_1793 settings) {
        return settings.method_7895(this.durability).method_61647(this.repairItems).method_61649(this.enchantmentValue);
    }

    /**
     * Resolves both tags through a lookup over the class_2248 registry. The
     * incorrectBlocksForDrops rule gets no speed, while the effectiveBlocks rule gets this
     * material's speed. It then sets 1.0F, 1 and true on the component, adds the modifiers, and
     * builds a class_10590 from 2 and the caller's blocking time.
     */
    public class_1792.class_1793 applyToolSettings(class_1792.class_1793 settings, class_6862<class_2248> effectiveBlocks, float attackDamage, float attackSpeed, float disableBlockingForSeconds) {
        class_7871<class_2248> registryEntryLookup = class_7923.method_62715(class_7923.field_41175);
        return this.applyBaseSettings(settings)
                .method_57349(
                        class_9334.field_50077,
                        new class_9424(
                                List.of(
                                        class_9424.class_9425.method_58427(registryEntryLookup.method_46735(this.incorrectBlocksForDrops)),
                                        class_9424.class_9425.method_58431(registryEntryLookup.method_46735(effectiveBlocks), this.speed)
                                ),
                                1.0F,
                                1,
                                true
                        )
                )
                .method_57348(this.createToolAttributeModifiers(attackDamage, attackSpeed))
                .method_57349(class_9334.field_55878, new class_10590(2, disableBlockingForSeconds));
    }

    /**
     * The damage modifier value is the caller's damage plus attackDamageBonus: for SUMMONED with
     * attackDamage 1.0F that is 1.0 + 4.0 = 5.0. Attack speed is passed through unchanged, so
     * -2.8F stays -2.8.
     */
    private class_9285 createToolAttributeModifiers(float attackDamage, float attackSpeed) {
        return class_9285.method_57480()
                .method_57487(
                        class_5134.field_23721,
                        new class_1322(class_1792.field_8006, attackDamage + this.attackDamageBonus, class_1322.class_1323.field_6328),
                        class_9274.field_49217
                )
                .method_57487(
                        class_5134.field_23723, new class_1322(class_1792.field_8001, attackSpeed, class_1322.class_1323.field_6328), class_9274.field_49217
                )
                .method_57486();
    }

    /**
     * Ignores incorrectBlocksForDrops and speed. Its rules are one fixed block at 15.0F and two
     * block tags at Float.MAX_VALUE and 1.5F, followed by 1.0F, 2 and false, and its class_10590
     * gets only 1.
     */
    public class_1792.class_1793 applySwordSettings(class_1792.class_1793 settings, float attackDamage, float attackSpeed) {
        class_7871<class_2248> registryEntryLookup = class_7923.method_62715(class_7923.field_41175);
        return this.applyBaseSettings(settings)
                .method_57349(
                        class_9334.field_50077,
                        new class_9424(
                                List.of(
                                        class_9424.class_9425.method_58431(class_6885.method_40246(class_2246.field_10343.method_40142()), 15.0F),
                                        class_9424.class_9425.method_58434(registryEntryLookup.method_46735(class_3481.field_55617), Float.MAX_VALUE),
                                        class_9424.class_9425.method_58434(registryEntryLookup.method_46735(class_3481.field_44469), 1.5F)
                                ),
                                1.0F,
                                2,
                                false
                        )
                )
                .method_57348(this.createSwordAttributeModifiers(attackDamage, attackSpeed))
                .method_57349(class_9334.field_55878, new class_10590(1));
    }

    /**
     * Builds the same two modifiers as the tool builder: with SUMMONED and attackDamage 3.0F the
     * damage value is 3.0 + 4.0 = 7.0, and speed -2.4F is kept as given.
     */
    private class_9285 createSwordAttributeModifiers(float attackDamage, float attackSpeed) {
        return class_9285.method_57480()
                .method_57487(
                        class_5134.field_23721,
                        new class_1322(class_1792.field_8006, attackDamage + this.attackDamageBonus, class_1322.class_1323.field_6328),
                        class_9274.field_49217
                )
                .method_57487(
                        class_5134.field_23723, new class_1322(class_1792.field_8001, attackSpeed, class_1322.class_1323.field_6328), class_9274.field_49217
                )
                .method_57486();
    }

    /**
     * Positional mapping: class_3481.field_49925 is incorrectBlocksForDrops, 2031 durability,
     * 24.0F speed, 4.0F attackDamageBonus, 32 enchantmentValue, and ROLLS_LUCK the repair tag that
     * applyBaseSettings applies.
     */
    public static final class_9886 SUMMONED = new class_9886(
            class_3481.field_49925, 2031, 24.0F, 4.0F, 32, ModTags.Items.ROLLS_LUCK
    );
}
