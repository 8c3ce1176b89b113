// Stand-in for Minecraft's Particle (not the real game): position, motion, age and lifetime, ticked by the ParticleEngine.
package net.minecraft.client.particle;

import java.util.Random;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;

/**
 * Velocity is set exactly as given, where the game's Particle adds a random spread. Collision only
 * stops a downward move into a non-air block, where the game collides a bounding box on all three
 * axes.
 */
public abstract class Particle {
    protected final ClientLevel f_107208_;
    protected double f_107212_, f_107213_, f_107214_;
    protected double f_107215_, f_107216_, f_107217_;
    protected boolean f_107218_;
    protected boolean f_107219_ = true;
    protected boolean f_107220_;
    protected final Random f_107223_ = new Random();
    protected int f_107224_;
    protected int f_107225_;
    protected float f_107226_;
    protected float f_172258_ = 0.98F;

    protected Particle(ClientLevel level, double x, double y, double z) {
        f_107208_ = level;
        m_107264_(x, y, z);
        f_107225_ = (int) (4.0F / (f_107223_.nextFloat() * 0.9F + 0.1F));
    }

    public Particle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd) {
        this(level, x, y, z);
        f_107215_ = xd; f_107216_ = yd; f_107217_ = zd;
    }

    public void m_5989_() {
        if (f_107224_++ >= f_107225_) { m_107274_(); return; }
        f_107216_ -= 0.04D * f_107226_;
        m_6257_(f_107215_, f_107216_, f_107217_);
        f_107215_ *= f_172258_; f_107216_ *= f_172258_; f_107217_ *= f_172258_;
        if (f_107218_) { f_107215_ *= 0.7D; f_107217_ *= 0.7D; }
    }

    /** Straight-line move; with physics, a move down into a non-air block is stopped there and the particle is on the ground. */
    public void m_6257_(double dx, double dy, double dz) {
        double wantedDy = dy;
        if (f_107219_ && f_107208_ != null && dy < 0 && !f_107208_.m_8055_(new BlockPos(f_107212_, f_107213_ + dy, f_107214_)).m_60795_()) {
            dy = Math.floor(f_107213_ + dy) + 1 - f_107213_;
            if (dy > 0) dy = 0;
            f_107216_ = 0;
        }
        m_107264_(f_107212_ + dx, f_107213_ + dy, f_107214_ + dz);
        f_107218_ = wantedDy != dy && wantedDy < 0;
    }

    public void m_107264_(double x, double y, double z) { f_107212_ = x; f_107213_ = y; f_107214_ = z; }
    public void m_107274_() { f_107220_ = true; }
    public boolean m_107276_() { return !f_107220_; }
    public abstract ParticleRenderType m_7556_();

    @Override public String toString() {
        return getClass().getSimpleName() + " at " + f_107212_ + " " + f_107213_ + " " + f_107214_ + " age " + f_107224_ + "/" + f_107225_;
    }
}
