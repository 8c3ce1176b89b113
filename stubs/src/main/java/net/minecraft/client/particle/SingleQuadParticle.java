// Stand-in for Minecraft's SingleQuadParticle (not the real game): a particle drawn as one quad; a draw is recorded.
package net.minecraft.client.particle;

import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.RenderRecorder;

public abstract class SingleQuadParticle extends Particle {
    protected float f_107663_ = 0.1F * (f_107223_.nextFloat() * 0.5F + 0.5F) * 2.0F;

    protected SingleQuadParticle(ClientLevel level, double x, double y, double z) { super(level, x, y, z); }

    protected SingleQuadParticle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd) {
        super(level, x, y, z, xd, yd, zd);
    }

    public float m_5902_(float partialTick) { return f_107663_; }

    @Override public void m_5744_(VertexConsumer buffer, Camera camera, float partialTick) {
        RenderRecorder.record("particle " + this + " size " + m_5902_(partialTick));
    }
}
