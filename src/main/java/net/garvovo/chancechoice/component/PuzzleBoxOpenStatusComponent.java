/*
 * Immutable record for a single open flag, with a closed DEFAULT. Its codecs store it as a bare
 * boolean.
 */
package net.garvovo.chancechoice.component;

import com.mojang.serialization.Codec;

import io.netty.buffer.ByteBuf;

import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record PuzzleBoxOpenStatusComponent(boolean open) {
    public static final PuzzleBoxOpenStatusComponent DEFAULT = new PuzzleBoxOpenStatusComponent(false);

    /**
     * Despite its name, this flips the flag: an open status returns a closed one and a closed
     * status returns an open one.
     */
    public PuzzleBoxOpenStatusComponent setOpenStatus() {
        return new PuzzleBoxOpenStatusComponent(!open);
    }

    /**
     * Maps through Codec.BOOL, so the saved form is just true or false, not an object with a named
     * field.
     */
    public static final Codec<PuzzleBoxOpenStatusComponent> CODEC =
            Codec.BOOL.xmap(PuzzleBoxOpenStatusComponent::new, PuzzleBoxOpenStatusComponent::open);
    public static final class_9139<ByteBuf, PuzzleBoxOpenStatusComponent> PACKET_CODEC =
            class_9139.method_56434(class_9135.field_48547, PuzzleBoxOpenStatusComponent::open, PuzzleBoxOpenStatusComponent::new);
}
