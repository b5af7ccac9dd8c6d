// Stand-in for DataFixerUpper's MapCodec: a codec stored under a field name.
package com.mojang.serialization;

public record MapCodec<A>(String name, Codec<A> codec) {
}
