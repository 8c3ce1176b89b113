// Stand-in for Mojang DataFixerUpper's Type (not the real library): only the type, which block entity types take.
package com.mojang.datafixers.types;

public abstract class Type<A> {
}
