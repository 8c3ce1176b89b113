// Stand-in for Minecraft's IntegerProperty (not the real game): only what the mod and the host use.
package net.minecraft.world.level.block.state.properties;

import java.util.Collection;
import java.util.List;
import java.util.stream.IntStream;

/**
 * An integer property whose values are every integer from min to max inclusive.
 */
public class IntegerProperty extends Property<Integer> {
    private final List<Integer> values;

    protected IntegerProperty(String name, int min, int max) {
        super(name, Integer.class);
        if (min < 0 || max <= min) throw new IllegalArgumentException("Bad range for " + name);
        values = IntStream.rangeClosed(min, max).boxed().toList();
    }

    public static IntegerProperty m_61631_(String name, int min, int max) { return new IntegerProperty(name, min, max); }

    @Override public Collection<Integer> getPossibleValues() { return values; }
    @Override public String getName(Integer value) { return value.toString(); }
}
