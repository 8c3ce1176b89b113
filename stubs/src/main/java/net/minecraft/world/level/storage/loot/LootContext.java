// Stand-in for Minecraft's LootContext (not the real game): the level, its random and the roll's parameters.
package net.minecraft.world.level.storage.loot;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.storage.loot.parameters.LootContextParam;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSet;

public class LootContext {
    private final Random random;

    private LootContext(Random random) { this.random = random; }

    public Random getRandom() { return random; }

    public static class Builder {
        private final ServerLevel level;
        private final Map<LootContextParam<?>, Object> params = new HashMap<>();

        public Builder(ServerLevel level) { this.level = level; }

        public <T> LootContext.Builder m_78972_(LootContextParam<T> param, T value) { params.put(param, value); return this; }

        /** Fails when a parameter the set requires is missing; the random is the level's. */
        public LootContext m_78975_(LootContextParamSet set) {
            for (LootContextParam<?> p : set.getRequired())
                if (!params.containsKey(p)) throw new IllegalArgumentException("Missing required parameters: " + p);
            return new LootContext(level.f_46441_);
        }
    }
}
