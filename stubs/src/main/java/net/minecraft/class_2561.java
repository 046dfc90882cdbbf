// Stand-in for Minecraft's Text (intermediary class_2561).
package net.minecraft;

public interface class_2561 {
    // Not remapped in the real game (it comes from brigadier's Message).
    String getString();

    class_5250 method_27661();

    static class_5250 method_43470(String literal) {
        return class_5250.literal(literal);
    }

    static class_5250 method_43471(String key) {
        return class_5250.translatable(key, new Object[0]);
    }

    static class_5250 method_43469(String key, Object... args) {
        return class_5250.translatable(key, args);
    }
}
