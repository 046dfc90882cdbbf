// Stand-in for Mojang DataFixerUpper's Codec (encodes to and decodes from Gson's JSON tree).
package com.mojang.serialization;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/**
 * Encoding gives a JsonElement and bad input throws, where DataFixerUpper's Codec works through
 * DynamicOps and returns a DataResult for both.
 */
public interface Codec<A> {
    // The two primitives every codec has; decode throws IllegalArgumentException on bad input.
    JsonElement encode(A value);

    A decode(JsonElement json);

    static <A> Codec<A> of(Function<? super A, ? extends JsonElement> encoder, Function<JsonElement, ? extends A> decoder) {
        return new Codec<>() {
            @Override
            public JsonElement encode(A value) {
                return encoder.apply(value);
            }

            @Override
            public A decode(JsonElement json) {
                if (json == null || json.isJsonNull()) {
                    throw new IllegalArgumentException("Missing value");
                }
                try {
                    return decoder.apply(json);
                } catch (RuntimeException e) {
                    throw e instanceof IllegalArgumentException ? e : new IllegalArgumentException("Cannot decode " + json, e);
                }
            }
        };
    }

    Codec<Boolean> BOOL = of(JsonPrimitive::new, j -> {
        if (!j.isJsonPrimitive() || !j.getAsJsonPrimitive().isBoolean()) throw new IllegalArgumentException("Not a boolean: " + j);
        return j.getAsBoolean();
    });
    Codec<Integer> INT = of(JsonPrimitive::new, j -> number(j).intValue());
    Codec<Float> FLOAT = of(JsonPrimitive::new, j -> number(j).floatValue());
    Codec<Double> DOUBLE = of(JsonPrimitive::new, j -> number(j).doubleValue());
    Codec<String> STRING = of(JsonPrimitive::new, j -> {
        if (!j.isJsonPrimitive() || !j.getAsJsonPrimitive().isString()) throw new IllegalArgumentException("Not a string: " + j);
        return j.getAsString();
    });

    private static Number number(JsonElement j) {
        if (!j.isJsonPrimitive() || !j.getAsJsonPrimitive().isNumber()) throw new IllegalArgumentException("Not a number: " + j);
        return j.getAsNumber();
    }

    default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        Codec<A> self = this;
        return of(s -> self.encode(from.apply(s)), j -> to.apply(self.decode(j)));
    }

    default MapCodec<A> fieldOf(String name) {
        Codec<A> self = this;
        return new MapCodec<>() {
            @Override
            public void encode(A value, JsonObject out) {
                out.add(name, self.encode(value));
            }

            @Override
            public A decode(JsonObject in) {
                if (!in.has(name)) throw new IllegalArgumentException("No key " + name + " in " + in);
                return self.decode(in.get(name));
            }
        };
    }

    static <E> Codec<List<E>> list(Codec<E> element, int minSize, int maxSize) {
        return of(list -> {
            JsonArray array = new JsonArray();
            for (E e : list) array.add(element.encode(e));
            return array;
        }, j -> {
            if (!j.isJsonArray()) throw new IllegalArgumentException("Not a list: " + j);
            List<E> list = new ArrayList<>();
            for (JsonElement e : j.getAsJsonArray()) list.add(element.decode(e));
            if (list.size() < minSize || list.size() > maxSize) {
                throw new IllegalArgumentException("List size " + list.size() + " outside [" + minSize + ", " + maxSize + "]");
            }
            return List.copyOf(list);
        });
    }

    // Keys are stored as JSON object member names, so the key codec must encode to a primitive.
    static <K, V> Codec<Map<K, V>> unboundedMap(Codec<K> keyCodec, Codec<V> valueCodec) {
        return of(map -> {
            JsonObject obj = new JsonObject();
            map.forEach((k, v) -> obj.add(keyCodec.encode(k).getAsString(), valueCodec.encode(v)));
            return obj;
        }, j -> {
            if (!j.isJsonObject()) throw new IllegalArgumentException("Not a map: " + j);
            Map<K, V> map = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> e : j.getAsJsonObject().entrySet()) {
                map.put(keyCodec.decode(new JsonPrimitive(e.getKey())), valueCodec.decode(e.getValue()));
            }
            return map;
        });
    }
}
