// Stand-in for Minecraft's ClientWorld (intermediary class_638).
package net.minecraft;

public class class_638 extends class_1937 {
    // Plain constructor for runs and tests: a client world of the given dimension.
    public class_638(class_5321<class_1937> key) {
        super(key, true, class_2874.entryFor(key));
    }
}
