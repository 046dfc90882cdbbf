// Stand-in for Mojang DataFixerUpper's RecordCodecBuilder (record codecs over JSON objects).
package com.mojang.serialization.codecs;

import com.google.gson.JsonObject;
import com.mojang.datafixers.util.Function3;
import com.mojang.datafixers.util.Function6;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import java.util.function.BiConsumer;
import java.util.function.Function;

// One field (or, after apply, the whole record) of O: how to write it from an O, how to read it back.
public final class RecordCodecBuilder<O, F> {
    private final BiConsumer<O, JsonObject> encoder;
    private final Function<JsonObject, F> decoder;

    private RecordCodecBuilder(BiConsumer<O, JsonObject> encoder, Function<JsonObject, F> decoder) {
        this.encoder = encoder;
        this.decoder = decoder;
    }

    public static <O, F> RecordCodecBuilder<O, F> of(Function<O, F> getter, MapCodec<F> codec) {
        return new RecordCodecBuilder<>((o, out) -> codec.encode(getter.apply(o), out), codec::decode);
    }

    public static <O> Codec<O> create(Function<Instance<O>, ? extends RecordCodecBuilder<O, O>> builder) {
        return mapCodec(builder).codec();
    }

    public static <O> MapCodec<O> mapCodec(Function<Instance<O>, ? extends RecordCodecBuilder<O, O>> builder) {
        RecordCodecBuilder<O, O> record = builder.apply(new Instance<>());
        return new MapCodec<>() {
            @Override
            public void encode(O value, JsonObject out) {
                record.encoder.accept(value, out);
            }

            @Override
            public O decode(JsonObject in) {
                return record.decoder.apply(in);
            }
        };
    }

    @SafeVarargs
    private static <O> BiConsumer<O, JsonObject> all(RecordCodecBuilder<O, ?>... fields) {
        return (o, out) -> {
            for (RecordCodecBuilder<O, ?> f : fields) f.encoder.accept(o, out);
        };
    }

    /**
     * Only one, three or six fields can be grouped, while DataFixerUpper's Instance has group for
     * one up to sixteen.
     */
    public static final class Instance<O> {
        public <T1> P1<O, T1> group(RecordCodecBuilder<O, T1> f1) {
            return new P1<>(f1);
        }

        public <T1, T2, T3> P3<O, T1, T2, T3> group(RecordCodecBuilder<O, T1> f1, RecordCodecBuilder<O, T2> f2,
                                                     RecordCodecBuilder<O, T3> f3) {
            return new P3<>(f1, f2, f3);
        }

        public <T1, T2, T3, T4, T5, T6> P6<O, T1, T2, T3, T4, T5, T6> group(RecordCodecBuilder<O, T1> f1, RecordCodecBuilder<O, T2> f2,
                                                                             RecordCodecBuilder<O, T3> f3, RecordCodecBuilder<O, T4> f4,
                                                                             RecordCodecBuilder<O, T5> f5, RecordCodecBuilder<O, T6> f6) {
            return new P6<>(f1, f2, f3, f4, f5, f6);
        }
    }

    public record P1<O, T1>(RecordCodecBuilder<O, T1> f1) {
        /**
         * The instance argument is unused, while in DataFixerUpper it is the applicative that
         * combines the decoded fields; here a failing field throws at once.
         */
        public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function<T1, O> fn) {
            return new RecordCodecBuilder<>(all(f1), in -> fn.apply(f1.decoder.apply(in)));
        }
    }

    public record P3<O, T1, T2, T3>(RecordCodecBuilder<O, T1> f1, RecordCodecBuilder<O, T2> f2, RecordCodecBuilder<O, T3> f3) {
        public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function3<T1, T2, T3, O> fn) {
            return new RecordCodecBuilder<>(all(f1, f2, f3),
                    in -> fn.apply(f1.decoder.apply(in), f2.decoder.apply(in), f3.decoder.apply(in)));
        }
    }

    public record P6<O, T1, T2, T3, T4, T5, T6>(RecordCodecBuilder<O, T1> f1, RecordCodecBuilder<O, T2> f2, RecordCodecBuilder<O, T3> f3,
                                                RecordCodecBuilder<O, T4> f4, RecordCodecBuilder<O, T5> f5, RecordCodecBuilder<O, T6> f6) {
        public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function6<T1, T2, T3, T4, T5, T6, O> fn) {
            return new RecordCodecBuilder<>(all(f1, f2, f3, f4, f5, f6), in -> fn.apply(f1.decoder.apply(in), f2.decoder.apply(in),
                    f3.decoder.apply(in), f4.decoder.apply(in), f5.decoder.apply(in), f6.decoder.apply(in)));
        }
    }
}
