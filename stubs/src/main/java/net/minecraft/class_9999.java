// Stand-in for Minecraft's ProjectileEntityRenderState (intermediary class_9999).
package net.minecraft;

/**
 * Minecraft's adds pitch, yaw and shake; this adds nothing.
 */
public class class_9999 extends class_10017 {
}
