// Stand-in for Minecraft's Property (not the real game): only what the mod and the host use.
package net.minecraft.world.level.block.state.properties;

import java.util.Collection;
import java.util.Optional;

public abstract class Property<T extends Comparable<T>> {
    private final String name;

    protected Property(String name, Class<T> clazz) { this.name = name; }

    public String getName() { return name; }
    public abstract Collection<T> getPossibleValues();
    public abstract String getName(T value);

    public Optional<T> getValue(String value) {
        return getPossibleValues().stream().filter(v -> getName(v).equals(value)).findFirst();
    }

    @Override public String toString() { return name; }
}
