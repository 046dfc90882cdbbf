// Stand-in for Fabric API's FabricItemGroupEntries.
package net.fabricmc.fabric.api.itemgroup.v1;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_1935;

public class FabricItemGroupEntries {
    private final List<class_1799> displayStacks = new ArrayList<>();

    public FabricItemGroupEntries() {
    }

    public void method_45421(class_1935 item) {
        // Unlike Fabric, search-tab stacks are not kept.
        displayStacks.add(new class_1799(item));
    }

    // The stacks added so far, in the order they were added.
    public List<class_1799> getDisplayStacks() {
        return displayStacks;
    }
}
