// Stand-in for Fabric API's FabricItem (implemented by every Item through interface injection).
package net.fabricmc.fabric.api.item.v1;

import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

public interface FabricItem {
    // Whether the hand's re-equip animation plays when the held stack's components change.
    default boolean allowComponentsUpdateAnimation(class_1657 player, class_1268 hand, class_1799 oldStack, class_1799 newStack) {
        return true;
    }
}
