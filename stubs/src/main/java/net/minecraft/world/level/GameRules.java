// Stand-in for Minecraft's GameRules (not the real game): only what the mod and the host use.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;
import javax.annotation.Nullable;
import net.minecraft.server.MinecraftServer;

public class GameRules {
    public static final Key<BooleanValue> f_46137_ = new Key<>("doEntityDrops", () -> new BooleanValue(true));
    private final Map<Key<?>, Value<?>> rules = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T extends Value<T>> T getRule(Key<T> key) { return (T) rules.computeIfAbsent(key, k -> k.factory.get()); }
    public boolean m_46207_(Key<BooleanValue> key) { return getRule(key).get(); }

    public static final class Key<T extends Value<T>> {
        private final String id;
        private final Supplier<T> factory;
        Key(String id, Supplier<T> factory) { this.id = id; this.factory = factory; }
        public String getId() { return id; }
        @Override public String toString() { return id; }
    }
    public abstract static class Value<T extends Value<T>> { }
    public static class BooleanValue extends Value<BooleanValue> {
        private boolean value;
        BooleanValue(boolean value) { this.value = value; }
        public boolean get() { return value; }
        /**
         * The server argument is ignored; the game's set also runs the rule's change callback with
         * that server.
         */
        public void set(boolean value, @Nullable MinecraftServer server) { this.value = value; }
    }
}
