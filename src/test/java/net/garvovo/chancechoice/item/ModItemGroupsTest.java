/*
 * Fires each creative-tab modify event into an empty FabricItemGroupEntries and compares the
 * registry paths of the added stacks, in order, with the expected lists. Ordering is therefore
 * part of the contract, and moving an entry in the mod's registration breaks these assertions.
 */
package net.garvovo.chancechoice.item;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import net.garvovo.chancechoice.ModTestSupport;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

class ModItemGroupsTest {

    /** The ids of the entries a group's modify event adds, in order. */
    private static List<String> entries(class_5321<class_1761> group) {
        // The mod must be started before invoking the event, or no listeners would add entries.
        ModTestSupport.start();
        FabricItemGroupEntries entries = new FabricItemGroupEntries();
        ItemGroupEvents.modifyEntriesEvent(group).invoker().modifyEntries(entries);
        List<String> ids = new ArrayList<>();
        // Keeps only the path of each item's id, so entries compare as bare names without the
        // namespace.
        for (class_1799 stack : entries.getDisplayStacks()) ids.add(class_7923.field_41178.method_10221(stack.method_7909()).method_12832());
        return ids;
    }

    @Test
    void groupsListTheModsItemsInTheCodesOrder() {
        assertEquals(List.of("summoned_sword", "summoned_helmet", "summoned_chestplate", "summoned_leggings", "summoned_boots",
                "summoned_bow", "summoned_arrow"), entries(class_7706.field_40202));
        assertEquals(List.of("chance_token"), entries(class_7706.field_41062));
        assertEquals(List.of("chance_table", "enchanted_bookshelf"), entries(class_7706.field_40197));
        List<String> tools = entries(class_7706.field_41060);
        // The tools group is pinned by its size and its ends only: indexes 0 to 1 and 33 to 35 of
        // the 36 entries.
        assertEquals(36, tools.size());
        assertEquals(List.of("big_die", "coin_wooden"), tools.subList(0, 2));
        assertEquals(List.of("many_things_deck", "puzzle_box", "summoned_paxel"), tools.subList(33, 36));
    }
}
