// Stand-in for Minecraft's BlockParticleOption (not the real game): only what the mod and the host use.
package net.minecraft.core.particles;

import com.mojang.serialization.Codec;
import net.minecraft.world.level.block.state.BlockState;

public class BlockParticleOption implements ParticleOptions {
    public static final ParticleOptions.Deserializer<BlockParticleOption> f_123624_ = new ParticleOptions.Deserializer<>() {};
    private final ParticleType<BlockParticleOption> type;
    private final BlockState state;

    public BlockParticleOption(ParticleType<BlockParticleOption> type, BlockState state) { this.type = type; this.state = state; }

    /**
     * This gives an empty codec, unlike Minecraft, whose codec encodes the option's block state.
     */
    public static Codec<BlockParticleOption> m_123634_(ParticleType<BlockParticleOption> type) { return new Codec<>() {}; }

    @Override public ParticleType<BlockParticleOption> m_6012_() { return type; }
    @Override public String toString() { return type + " " + state; }
}
