// Stand-in for Minecraft's Models (intermediary class_4943).
package net.minecraft;

import java.util.Optional;

public class class_4943 {
    // GENERATED
    public static final class_4942 field_22938 = new class_4942(Optional.of(class_2960.method_60656("item/generated")), "layer0");
}
