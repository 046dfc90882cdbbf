// Stand-in for Minecraft's FireworksComponent (intermediary class_9284).
package net.minecraft;

import java.util.List;

public record class_9284(int flightDuration, List<class_9283> explosions) {
}
