/*
 * A client-side dust particle that Factory creates for each spawn request. It keeps the sprite set
 * it is given, starts at rest with a small gravity and a random lifetime, and sets its sprite from
 * that set again on every tick. The factory does not read the block state in the options or the
 * velocity it is passed, so every particle starts motionless where it is spawned.
 */
package com.raltaria.realminingmod.particles.custom;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Dust that drifts down from under an unsupported falling block and disappears when its lifetime
 * is up.
 */
@OnlyIn(Dist.CLIENT)
public class FallingDustCustomParticle extends TextureSheetParticle {
    private final SpriteSet sprites;

    protected FallingDustCustomParticle(ClientLevel level, double x, double y, double z, SpriteSet sprites) {
        super(level, x, y, z);
        this.sprites = sprites;
        // Starts at rest; the base tick pulls it down by 0.04 * gravity each tick.
        this.f_107215_ = 0.0D;
        this.f_107216_ = 0.0D;
        this.f_107217_ = 0.0D;
        // With gravity 0.05 the pull is 0.04 * 0.05 = 0.002 per tick, so the dust sinks slowly.
        this.f_107226_ = 0.05F;
        // nextInt(20) gives 0..19, so the lifetime is 20 to 39 ticks.
        this.f_107225_ = 20 + this.f_107223_.nextInt(20);
        this.m_108339_(sprites);
    }

    @Override
    public void m_5989_() {
        super.m_5989_();
        // This call comes after the base tick and uses the same set as the constructor.
        this.m_108339_(this.sprites);
    }

    @Override
    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107430_;
    }

    @OnlyIn(Dist.CLIENT)
    public static class Factory implements ParticleProvider<BlockParticleOption> {
        private final SpriteSet sprites;

        public Factory(SpriteSet sprites) {
            this.sprites = sprites;
        }

        @Override
        public Particle m_6966_(BlockParticleOption options, ClientLevel level, double x, double y, double z,
                                double xd, double yd, double zd) {
            return new FallingDustCustomParticle(level, x, y, z, this.sprites);
        }
    }
}
