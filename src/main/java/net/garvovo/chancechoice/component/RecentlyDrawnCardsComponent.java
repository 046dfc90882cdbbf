/*
 * Immutable record holding an ordered list of int draws. Appending returns a new record and
 * clearing returns the shared empty DEFAULT. Codecs store the list as plain ints.
 */
package net.garvovo.chancechoice.component;

import com.mojang.serialization.Codec;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record RecentlyDrawnCardsComponent(List<Integer> draws) {
    public static final RecentlyDrawnCardsComponent DEFAULT = new RecentlyDrawnCardsComponent(List.of());

    /**
     * Ignores the current list and returns the shared DEFAULT instance.
     */
    public RecentlyDrawnCardsComponent clear() {
        return RecentlyDrawnCardsComponent.DEFAULT;
    }

    /**
     * Copies, appends and refreezes with List.copyOf, leaving the original unchanged. For example,
     * [3, 7] with addDraw(5) gives [3, 7, 5]. Nothing caps the length.
     */
    public RecentlyDrawnCardsComponent addDraw(int draw) {
        List<Integer> newList = new ArrayList<>(draws);
        newList.add(draw);
        return new RecentlyDrawnCardsComponent(List.copyOf(newList));
    }

    /**
     * The bounds 0 to Integer.MAX_VALUE accept a list of any length, including an empty one.
     */
    public static final Codec<RecentlyDrawnCardsComponent> CODEC =
            Codec.list(Codec.INT, 0, Integer.MAX_VALUE).xmap(RecentlyDrawnCardsComponent::new, RecentlyDrawnCardsComponent::draws);
    /**
     * Builds the list's network codec from the same int codec that the single-int components use.
     */
    public static final class_9139<ByteBuf, RecentlyDrawnCardsComponent> PACKET_CODEC =
            class_9135.field_49675.method_56433(class_9135.method_56363()).method_56432(RecentlyDrawnCardsComponent::new, RecentlyDrawnCardsComponent::draws);
}
