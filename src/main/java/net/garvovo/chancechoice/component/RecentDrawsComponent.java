/*
 * Holds an immutable list of integer draws as a record value, where each change returns a new
 * instance instead of mutating one. CODEC carries the list as serialized data capped at 52
 * entries, and PACKET_CODEC carries it over a ByteBuf using the class_9135 helpers.
 */
package net.garvovo.chancechoice.component;

import com.mojang.serialization.Codec;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record RecentDrawsComponent(List<Integer> draws) {
    public static final RecentDrawsComponent DEFAULT = new RecentDrawsComponent(List.of());

    public RecentDrawsComponent clear() {
        return DEFAULT;
    }

    /**
     * Copies draws, appends at the end and freezes the copy with List.copyOf, so the receiver is
     * left unchanged; e.g. [3, 5] plus 2 gives a new record holding [3, 5, 2].
     */
    public RecentDrawsComponent addDraw(int draw) {
        List<Integer> newList = new ArrayList<>(draws);
        newList.add(draw);

        return new RecentDrawsComponent(List.copyOf(newList));
    }

    /**
     * Codec.list with bounds 0 and 52 makes a list longer than 52 fail to encode or decode.
     */
    public static final Codec<RecentDrawsComponent> CODEC =
            Codec.list(Codec.INT, 0, 52).xmap(
                    RecentDrawsComponent::new,
                    RecentDrawsComponent::draws
            );

    public static final class_9139<ByteBuf, RecentDrawsComponent> PACKET_CODEC =
            class_9135.field_49675.method_56433(class_9135.method_56363())
                    .method_56432(RecentDrawsComponent::new, RecentDrawsComponent::draws);
}
