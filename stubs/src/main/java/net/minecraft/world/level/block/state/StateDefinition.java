// Stand-in for Minecraft's StateDefinition (not the real game): only what the mod and the host use.
package net.minecraft.world.level.block.state;

import com.google.common.collect.ImmutableMap;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.world.level.block.state.properties.Property;

public class StateDefinition<O, S extends StateHolder<O, S>> {
    private final O owner;
    private final List<Property<?>> properties;
    private final List<S> states = new ArrayList<>();

    private StateDefinition(O owner, List<Property<?>> properties, Factory<O, S> factory) {
        this.owner = owner;
        this.properties = properties;
        List<Map<Property<?>, Comparable<?>>> combos = new ArrayList<>();
        combos.add(new LinkedHashMap<>());
        for (Property<?> p : properties) {
            List<Map<Property<?>, Comparable<?>>> next = new ArrayList<>();
            for (Map<Property<?>, Comparable<?>> c : combos)
                for (Comparable<?> v : p.getPossibleValues()) {
                    Map<Property<?>, Comparable<?>> m = new LinkedHashMap<>(c);
                    m.put(p, v);
                    next.add(m);
                }
            combos = next;
        }
        Map<Map<Property<?>, Comparable<?>>, S> byValues = new HashMap<>();
        for (Map<Property<?>, Comparable<?>> c : combos) {
            S s = factory.create(owner, ImmutableMap.copyOf(c));
            states.add(s);
            byValues.put(c, s);
        }
        for (S s : states)
            for (Property<?> p : properties)
                for (Comparable<?> v : p.getPossibleValues()) {
                    Map<Property<?>, Comparable<?>> m = new LinkedHashMap<>(s.getValues());
                    m.put(p, v);
                    s.putNeighbour(p, v, byValues.get(m));
                }
    }

    public S m_61090_() { return states.get(0); }
    /**
     * Returns the live, mutable list, while the game's StateDefinition returns an immutable list
     * of its states.
     */
    public List<S> getPossibleStates() { return states; }
    public List<Property<?>> getProperties() { return properties; }

    public Property<?> getProperty(String name) {
        return properties.stream().filter(p -> p.getName().equals(name)).findFirst().orElse(null);
    }

    public interface Factory<O, S> {
        S create(O owner, ImmutableMap<Property<?>, Comparable<?>> values);
    }

    public static class Builder<O, S extends StateHolder<O, S>> {
        private final O owner;
        private final Map<String, Property<?>> properties = new HashMap<>();

        public Builder(O owner) { this.owner = owner; }

        public Builder<O, S> m_61104_(Property<?>... props) {
            for (Property<?> p : props) {
                // Only duplicate names are checked in this stub. The game's builder also rejects a
                // property with fewer than two values, and any property or value name outside
                // lowercase letters, digits and underscores.
                if (properties.containsKey(p.getName())) throw new IllegalArgumentException(owner + " has duplicate property " + p.getName());
                properties.put(p.getName(), p);
            }
            return this;
        }

        public StateDefinition<O, S> create(Factory<O, S> factory) {
            List<Property<?>> sorted = new ArrayList<>(properties.values());
            sorted.sort(Comparator.comparing(Property::getName));
            return new StateDefinition<>(owner, sorted, factory);
        }
    }
}
