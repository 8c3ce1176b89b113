// Stand-in for Minecraft's HitResult (not the real game): only what the mod and the host use.
package net.minecraft.world.phys;

public abstract class HitResult {
    protected final Vec3 location;

    protected HitResult(Vec3 location) { this.location = location; }

    public abstract Type m_6662_();
    public Vec3 getLocation() { return location; }

    public enum Type { MISS, BLOCK }
}
