// Stand-in for Minecraft's Uuids (intermediary class_4844).
package net.minecraft;

import com.google.gson.JsonArray;
import com.mojang.serialization.Codec;
import io.netty.buffer.ByteBuf;

import java.util.UUID;

public class class_4844 {
    // As four ints, most significant first.
    public static final Codec<UUID> field_40825 = Codec.of(uuid -> {
        JsonArray array = new JsonArray();
        for (int i : method_26275(uuid)) array.add(i);
        return array;
    }, json -> {
        JsonArray array = json.getAsJsonArray();
        // A wrong-length array throws here, whereas Minecraft's UUID codec returns a decode error
        // result instead of throwing.
        if (array.size() != 4) throw new IllegalArgumentException("UUID needs 4 ints: " + json);
        return new UUID((long) array.get(0).getAsInt() << 32 | array.get(1).getAsInt() & 0xFFFFFFFFL,
                (long) array.get(2).getAsInt() << 32 | array.get(3).getAsInt() & 0xFFFFFFFFL);
    });

    // As the dashed string.
    public static final Codec<UUID> field_41525 = Codec.STRING.xmap(UUID::fromString, UUID::toString);

    public static final class_9139<ByteBuf, UUID> field_48453 = class_9139.method_56437((buf, uuid) -> {
        buf.writeLong(uuid.getMostSignificantBits());
        buf.writeLong(uuid.getLeastSignificantBits());
    }, buf -> new UUID(buf.readLong(), buf.readLong()));

    public static int[] method_26275(UUID uuid) {
        long most = uuid.getMostSignificantBits();
        long least = uuid.getLeastSignificantBits();
        return new int[]{(int) (most >> 32), (int) most, (int) (least >> 32), (int) least};
    }
}
