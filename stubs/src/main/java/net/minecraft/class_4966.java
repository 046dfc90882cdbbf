// Stand-in for Minecraft's VerticalBlockSample (intermediary class_4966).
package net.minecraft;

// A column of block states counted upward from startY; nothing here reads it back.
public final class class_4966 {
    public class_4966(int startY, class_2680[] states) {
    }
}
