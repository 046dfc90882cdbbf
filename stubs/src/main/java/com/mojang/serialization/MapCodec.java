// Stand-in for Mojang DataFixerUpper's MapCodec (reads and writes the fields of a JSON object).
package com.mojang.serialization;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.function.Function;

public abstract class MapCodec<A> {
    public abstract void encode(A value, JsonObject out);

    /**
     * Throws on bad input, where DataFixerUpper's MapCodec reads through MapLike and returns a
     * DataResult.
     */
    public abstract A decode(JsonObject in);

    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
        return RecordCodecBuilder.of(getter, this);
    }

    public Codec<A> codec() {
        MapCodec<A> self = this;
        return Codec.of(value -> {
            JsonObject out = new JsonObject();
            self.encode(value, out);
            return out;
        }, (JsonElement j) -> {
            if (!j.isJsonObject()) throw new IllegalArgumentException("Not an object: " + j);
            return self.decode(j.getAsJsonObject());
        });
    }

    public static <A> MapCodec<A> unit(A value) {
        return new MapCodec<>() {
            @Override
            public void encode(A v, JsonObject out) {
            }

            @Override
            public A decode(JsonObject in) {
                return value;
            }
        };
    }
}
