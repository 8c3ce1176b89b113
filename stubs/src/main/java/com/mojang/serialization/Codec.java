// Stand-in for Mojang DataFixerUpper's Codec (not the real library): only the type, which particle types return.
package com.mojang.serialization;

public interface Codec<A> {
}
