// Stand-in for DataFixerUpper's Codec: a value of one type, kept as it is.
package com.mojang.serialization;

import java.util.Optional;

public final class Codec<A> {
    public static final Codec<Boolean> BOOL = new Codec<>(Boolean.class);

    private final Class<A> type;

    private Codec(Class<A> type) {
        this.type = type;
    }

    public MapCodec<A> fieldOf(String name) {
        return new MapCodec<>(name, this);
    }

    /** Empty for a missing value or one of another type. */
    public Optional<A> decode(Object value) {
        return type.isInstance(value) ? Optional.of(type.cast(value)) : Optional.empty();
    }
}
