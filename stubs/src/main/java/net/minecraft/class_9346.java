// Stand-in for Minecraft's WolfVariant (intermediary class_9346).
package net.minecraft;

// A wolf coat; entries live in the wolf_variant registry and are compared by identity.
public final class class_9346 {
    // Fills a (new, empty) wolf variant registry with the vanilla coats.
    public static void bootstrap(class_2370<class_9346> registry) {
        for (String id : new String[]{"pale", "spotted", "snowy", "black", "ashen", "rusty", "woods", "chestnut", "striped"}) {
            registry.add(class_5321.method_29179(class_7924.field_49772, class_2960.method_60656(id)), new class_9346());
        }
    }
}
