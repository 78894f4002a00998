// Host stand-in.
package com.mojang.serialization;

import java.util.function.Function;

/**
 * The library's Codec is an interface working through DynamicOps. This stub just holds two plain
 * functions.
 */
public record Codec<A>(Function<A, Object> encode, Function<Object, A> decode) {
}
