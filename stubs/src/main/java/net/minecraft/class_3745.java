// Stand-in for Minecraft's CrossbowUser (intermediary class_3745).
package net.minecraft;

public interface class_3745 {
}
