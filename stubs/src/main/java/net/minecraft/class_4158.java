// Stand-in for Minecraft's PointOfInterestType (intermediary class_4158).
package net.minecraft;

import java.util.Set;

public record class_4158(Set<class_2680> blockStates, int ticketCount, int searchDistance) {
    public class_4158 {
        blockStates = Set.copyOf(blockStates);
    }
}
