// Stand-in for Minecraft's ParticleRenderType (not the real game): named sheets only, nothing is drawn.
package net.minecraft.client.particle;

public interface ParticleRenderType {
    ParticleRenderType f_107430_ = new ParticleRenderType() { public String toString() { return "PARTICLE_SHEET_OPAQUE"; } };
    ParticleRenderType f_107431_ = new ParticleRenderType() { public String toString() { return "PARTICLE_SHEET_TRANSLUCENT"; } };
}
