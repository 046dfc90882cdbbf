// Stand-in for Minecraft's EquippableComponent (intermediary class_10192).
package net.minecraft;

import java.util.Optional;

public record class_10192(class_1304 comp_3174, class_6880<class_3414> comp_3175, Optional<class_5321<class_10394>> assetId) {
}
