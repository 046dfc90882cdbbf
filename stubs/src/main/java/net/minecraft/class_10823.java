// Stand-in for Minecraft's WolfSoundVariant (intermediary class_10823).
package net.minecraft;

// A wolf's sound set; entries live in the wolf_sound_variant registry and are compared by identity.
public final class class_10823 {
    // Fills a (new, empty) wolf sound variant registry with the vanilla sound sets.
    public static void bootstrap(class_2370<class_10823> registry) {
        for (String id : new String[]{"classic", "puglin", "sad", "angry", "grumpy", "big", "cute"}) {
            registry.add(class_5321.method_29179(class_7924.field_57110, class_2960.method_60656(id)), new class_10823());
        }
    }
}
