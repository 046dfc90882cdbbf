/*
 * Record of current and total counts plus a UUID. Its disk codec reads three named fields and its
 * packet codec sends the same three values in constructor order. No check ties current to total.
 */
package net.garvovo.chancechoice.component;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import io.netty.buffer.ByteBuf;

import java.util.UUID;

import net.minecraft.class_4844;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record SummonedItemDurabilityComponent(int current, int total, UUID uuid) {
    /**
     * The random UUID is created once, when the class initializes. Every use of DEFAULT in one run
     * therefore shares it, but it changes after a restart.
     */
    public static final SummonedItemDurabilityComponent DEFAULT = new SummonedItemDurabilityComponent(1, 1, UUID.randomUUID());
    /**
     * All three fields use fieldOf, not an optional field, so decoding fails if any of them is
     * missing.
     */
    public static final Codec<SummonedItemDurabilityComponent> CODEC = RecordCodecBuilder.create((instance) -> instance.group(
            Codec.INT.fieldOf("current").forGetter(SummonedItemDurabilityComponent::current),
            Codec.INT.fieldOf("total").forGetter(SummonedItemDurabilityComponent::total),
            class_4844.field_40825.fieldOf("uuid").forGetter(SummonedItemDurabilityComponent::uuid)
            ).apply(instance, SummonedItemDurabilityComponent::new));

    /**
     * The getters must follow the constructor's parameter order (current, total, uuid), because
     * that is the order in which values are written and passed back to the constructor.
     */
    public static final class_9139<ByteBuf, SummonedItemDurabilityComponent> PACKET_CODEC = class_9139.method_56436(
            class_9135.field_49675, SummonedItemDurabilityComponent::current,
            class_9135.field_49675, SummonedItemDurabilityComponent::total,
            class_4844.field_48453, SummonedItemDurabilityComponent::uuid,
            SummonedItemDurabilityComponent::new);
}
