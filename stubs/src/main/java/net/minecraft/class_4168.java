// Stand-in for Minecraft's Activity (intermediary class_4168).
package net.minecraft;

public final class class_4168 {
    public static final class_4168 field_18599 = new class_4168("panic");

    private final String id;

    private class_4168(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return id;
    }
}
