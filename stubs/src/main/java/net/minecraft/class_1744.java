// Stand-in for Minecraft's ArrowItem (intermediary class_1744). The vanilla arrow entity is not
// stood in, so only subclasses that build their own arrow can create one.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public class class_1744 extends class_1792 implements class_9463 {
    public class_1744(class_1792.class_1793 settings) {
        super(settings);
    }

    public class_1665 method_7702(class_1937 world, class_1799 stack, class_1309 shooter, @Nullable class_1799 shotFrom) {
        throw new UnsupportedOperationException("vanilla arrow entity is not stood in");
    }

    @Override
    public class_1676 method_58648(class_1937 world, class_2374 pos, class_1799 stack, class_2350 direction) {
        throw new UnsupportedOperationException("vanilla arrow entity is not stood in");
    }
}
