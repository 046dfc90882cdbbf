// Stand-in for Minecraft's Fluid (intermediary class_3611).
package net.minecraft;

// Fluids are not simulated; the class exists so fluid tags can be named.
public abstract class class_3611 {
}
