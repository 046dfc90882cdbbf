/*
 * Builds five item data component types, each with a Codec for saved data and a network codec, and
 * registers them under "chancechoice" ids. The constants are built when the class loads, but they
 * enter the registry only when registerModDataComponentTypes runs. The types hold plain ints or
 * the custom records defined alongside them.
 */
package net.garvovo.chancechoice.component;

import com.mojang.serialization.Codec;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import net.minecraft.class_9135;
import net.minecraft.class_9331;

public class ModDataComponentTypes {
    /**
     * Both int components, CURRENT_OBJECT and CURRENTLY_DRAWN_FLASH_CARD, use Codec.INT on disk
     * and class_9135.field_49675 on the network. A value is therefore a bare int in both places.
     */
    public static final class_9331<Integer> CURRENT_OBJECT = class_9331.<Integer>method_57873().method_57881(Codec.INT).method_57882(class_9135.field_49675).method_57880();
    /**
     * The record types supply their own CODEC and PACKET_CODEC constants, so their shape is
     * defined in each record and not here.
     */
    public static final class_9331<SummonedItemDurabilityComponent> SUMMONED_ITEM_DURABILITY = class_9331.<SummonedItemDurabilityComponent>method_57873().method_57881(SummonedItemDurabilityComponent.CODEC).method_57882(SummonedItemDurabilityComponent.PACKET_CODEC).method_57880();

    public static final class_9331<Integer> CURRENTLY_DRAWN_FLASH_CARD = class_9331.<Integer>method_57873().method_57881(Codec.INT).method_57882(class_9135.field_49675).method_57880();
    public static final class_9331<RecentlyDrawnCardsComponent> RECENTLY_DRAWN_CARDS = class_9331.<RecentlyDrawnCardsComponent>method_57873().method_57881(RecentlyDrawnCardsComponent.CODEC).method_57882(RecentlyDrawnCardsComponent.PACKET_CODEC).method_57880();
    public static final class_9331<PuzzleBoxOpenStatusComponent> PUZZLE_BOX_OPEN_STATUS = class_9331.<PuzzleBoxOpenStatusComponent>method_57873().method_57881(PuzzleBoxOpenStatusComponent.CODEC).method_57882(PuzzleBoxOpenStatusComponent.PACKET_CODEC).method_57880();

    /**
     * The registration order differs from the declaration order, which does not matter because
     * each call only binds one id to one constant.
     */
    public static void registerModDataComponentTypes() {
        class_2378.method_10230(class_7923.field_49658, class_2960.method_60655("chancechoice", "puzzle_box_open_status"), PUZZLE_BOX_OPEN_STATUS);
        class_2378.method_10230(class_7923.field_49658, class_2960.method_60655("chancechoice", "current_object"), CURRENT_OBJECT);
        class_2378.method_10230(class_7923.field_49658, class_2960.method_60655("chancechoice", "currently_drawn_flash_card"), CURRENTLY_DRAWN_FLASH_CARD);
        class_2378.method_10230(class_7923.field_49658, class_2960.method_60655("chancechoice", "recently_drawn_cards"), RECENTLY_DRAWN_CARDS);
        // This id differs from the field name SUMMONED_ITEM_DURABILITY. Saved and synced data
        // refer to the string id, so renaming it to match would lose values stored under the
        // current id.
        class_2378.method_10230(class_7923.field_49658, class_2960.method_60655("chancechoice", "summoned_tool_durability"), SUMMONED_ITEM_DURABILITY);
    }
}
