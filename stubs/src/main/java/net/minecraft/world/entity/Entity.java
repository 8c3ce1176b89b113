// Stand-in for Minecraft's Entity (not the real game): position, box, straight-line movement stopped by block
// collision boxes, fire, removal, save/load and the blocks it touches.
package net.minecraft.world.entity;

import java.util.List;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import javax.annotation.Nullable;
import net.minecraft.CrashReportCategory;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * Keeps position, box and motion in plain fields, clips each move against block collision boxes,
 * and saves and loads with a flat tag layout of its own rather than Minecraft's.
 */
public abstract class Entity {
    private static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();
    private final EntityType<?> type;
    private int id = ENTITY_COUNTER.incrementAndGet();
    protected UUID uuid = UUID.randomUUID();
    public Level f_19853_;
    protected final Random f_19796_ = new Random();
    protected final SynchedEntityData f_19804_;
    public boolean f_19850_;
    public double f_19854_, f_19855_, f_19856_;
    public boolean f_19861_;
    public float fallDistance;
    private double x, y, z;
    private float yRot;
    private Vec3 deltaMovement = Vec3.f_82478_;
    private AABB bb;
    private boolean noGravity, shiftKeyDown;
    private int remainingFireTicks;
    protected Vec3 stuckSpeedMultiplier = Vec3.f_82478_;
    @Nullable private RemovalReason removalReason;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.f_19853_ = level;
        this.f_19804_ = new SynchedEntityData(this);
        m_6034_(0, 0, 0);
        m_8097_();
    }

    protected abstract void m_8097_();
    protected abstract void m_7378_(CompoundTag tag);
    protected abstract void m_7380_(CompoundTag tag);
    public abstract Packet<?> m_5654_();

    public EntityType<?> getType() { return type; }
    public int m_142049_() { return id; }
    public void setId(int id) { this.id = id; }
    public UUID m_142081_() { return uuid; }
    public Level m_183503_() { return f_19853_; }

    // ---- position ----
    public void m_6034_(double x, double y, double z) {
        this.x = x; this.y = y; this.z = z;
        float w = type.getWidth() / 2f;
        bb = new AABB(x - w, y, z - w, x + w, y + type.getHeight(), z + w);
    }
    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    public Vec3 m_20182_() { return new Vec3(x, y, z); }
    public BlockPos m_142538_() { return new BlockPos(x, y, z); }
    public AABB m_142469_() { return bb; }
    public float m_20206_() { return type.getHeight(); }
    public float getEyeHeight() { return type.getHeight() * 0.85f; }
    public double m_20188_() { return y + getEyeHeight(); }
    public double m_20275_(double x, double y, double z) {
        double dx = this.x - x, dy = this.y - y, dz = this.z - z;
        return dx * dx + dy * dy + dz * dz;
    }
    public float getYRot() { return yRot; }
    public void setYRot(float yRot) { this.yRot = yRot; }
    public Direction getDirection() { return Direction.fromYRot(yRot); }
    public Vec3 m_20184_() { return deltaMovement; }
    public void m_20256_(Vec3 v) { deltaMovement = v; }
    public boolean m_20068_() { return noGravity; }

    // ---- state ----
    public boolean isShiftKeyDown() { return shiftKeyDown; }
    public void setShiftKeyDown(boolean down) { shiftKeyDown = down; }
    public boolean m_6047_() { return shiftKeyDown; }
    public boolean m_6087_() { return false; }
    public boolean m_6097_() { return true; }
    public boolean m_6127_() { return false; }
    public boolean m_5825_() { return type.fireImmune(); }
    public boolean m_6051_() { return isOnFire(); }
    /**
     * Counts any remaining ticks as burning, even on a fire-immune entity that was loaded with
     * Fire set; Minecraft returns false for every fire-immune entity.
     */
    public boolean isOnFire() { return remainingFireTicks > 0; }
    public void m_20254_(int seconds) {
        // Here a fire-immune entity is never set alight and no protection enchantment shortens the
        // time; Minecraft's version sets the ticks whether or not the entity is fire-immune.
        if (!m_5825_()) remainingFireTicks = Math.max(remainingFireTicks, seconds * 20);
    }
    public boolean m_6469_(DamageSource source, float amount) { return false; }
    public void m_7601_(BlockState state, Vec3 speedMultiplier) {
        fallDistance = 0;
        stuckSpeedMultiplier = speedMultiplier;
    }
    public boolean m_142535_(float fallDistance, float damageMultiplier, DamageSource source) { return false; }
    public void m_6352_(Component message, UUID sender) { }
    protected MovementEmission m_142319_() { return MovementEmission.ALL; }

    // ---- life ----
    public void m_142687_(RemovalReason reason) { if (removalReason == null) removalReason = reason; }
    public void discard() { m_142687_(RemovalReason.DISCARDED); }
    public boolean m_146910_() { return removalReason != null; }
    public boolean m_6084_() { return !m_146910_(); }

    /** The base tick: previous position and burning. */
    public void m_8119_() {
        // Unlike Minecraft's base tick, this one has no water, lava or air handling, so water
        // never puts the fire out.
        f_19854_ = x; f_19855_ = y; f_19856_ = z;
        if (remainingFireTicks > 0) {
            if (m_5825_()) remainingFireTicks = Math.max(0, remainingFireTicks - 4);
            else {
                if (remainingFireTicks % 20 == 0) m_6469_(DamageSource.ON_FIRE, 1.0F);
                remainingFireTicks--;
            }
        }
    }

    /** Stand-in: the plain fall of living and item entities: gravity, a straight move, then drag on the ground or in the air. */
    protected void fallAndMove(double gravity, double groundDrag, double airDrag) {
        Vec3 v = m_20184_();
        if (!m_20068_()) v = v.m_82520_(0, -gravity, 0);
        m_20256_(v);
        m_6478_(MoverType.SELF, v);
        Vec3 after = m_20184_();
        double drag = f_19861_ ? groundDrag : airDrag;
        m_20256_(new Vec3(after.x * drag, after.y * 0.98, after.z * drag));
    }

    /**
     * Unlike Minecraft's move, this one has no step-up, no entity collision and no block
     * callbacks; stepOn and entityInside come only from checkInsideBlocks.
     */
    public void m_6478_(MoverType mover, Vec3 move) {
        if (stuckSpeedMultiplier.m_82556_() > 1.0E-7) {
            move = move.multiply(stuckSpeedMultiplier);
            stuckSpeedMultiplier = Vec3.f_82478_;
            m_20256_(Vec3.f_82478_);
        }
        List<AABB> boxes = f_19853_ == null ? List.of() : blockBoxes(bb.m_82363_(move.x, move.y, move.z).inflate(1.0E-7));
        AABB box = bb;
        double dy = clip(box, boxes, 1, move.y);
        box = box.m_82386_(0, dy, 0);
        // X is always clipped before Z here, whereas Minecraft clips whichever horizontal part is
        // larger first.
        double dx = clip(box, boxes, 0, move.x);
        box = box.m_82386_(dx, 0, 0);
        double dz = clip(box, boxes, 2, move.z);
        m_6034_(x + dx, y + dy, z + dz);
        f_19861_ = dy != move.y && move.y < 0;
        Vec3 v = m_20184_();
        m_20256_(new Vec3(dx != move.x ? 0 : v.x, dy != move.y ? 0 : v.y, dz != move.z ? 0 : v.z));
        if (f_19861_) {
            if (fallDistance > 0) m_142535_(fallDistance, 1.0F, DamageSource.FALL);
            fallDistance = 0;
        } else if (dy < 0) fallDistance -= (float) dy;
    }

    private List<AABB> blockBoxes(AABB area) {
        List<AABB> out = new java.util.ArrayList<>();
        for (int bx = (int) Math.floor(area.f_82288_); bx <= (int) Math.floor(area.f_82291_); bx++)
            for (int by = (int) Math.floor(area.f_82289_) - 1; by <= (int) Math.floor(area.f_82292_); by++)
                for (int bz = (int) Math.floor(area.f_82290_); bz <= (int) Math.floor(area.f_82293_); bz++) {
                    BlockPos p = new BlockPos(bx, by, bz);
                    BlockState s = f_19853_.m_8055_(p);
                    if (!s.m_60795_()) for (AABB b : s.m_60812_(f_19853_, p).toAabbs()) out.add(b.m_82338_(p));
                }
        return out;
    }

    private static double lo(AABB b, int axis) { return axis == 0 ? b.f_82288_ : axis == 1 ? b.f_82289_ : b.f_82290_; }
    private static double hi(AABB b, int axis) { return axis == 0 ? b.f_82291_ : axis == 1 ? b.f_82292_ : b.f_82293_; }

    /** How far the box can go along the axis before meeting one of the boxes (boxes it already overlaps are ignored). */
    private static double clip(AABB self, List<AABB> boxes, int axis, double d) {
        if (d == 0) return 0;
        for (AABB o : boxes) {
            boolean overlapOthers = true;
            for (int a = 0; a < 3; a++)
                if (a != axis && !(lo(self, a) < hi(o, a) - 1.0E-7 && hi(self, a) > lo(o, a) + 1.0E-7)) overlapOthers = false;
            if (!overlapOthers) continue;
            if (d > 0 && hi(self, axis) <= lo(o, axis) + 1.0E-7) d = Math.min(d, lo(o, axis) - hi(self, axis));
            else if (d < 0 && lo(self, axis) >= hi(o, axis) - 1.0E-7) d = Math.max(d, hi(o, axis) - lo(self, axis));
        }
        return d;
    }

    /** Stand-in: stepOn for the block under an entity on the ground, entityInside for every block its box covers. */
    public void checkInsideBlocks() {
        if (f_19853_ == null) return;
        if (f_19861_) {
            BlockPos on = new BlockPos(x, y - 0.2, z);
            BlockState s = f_19853_.m_8055_(on);
            s.m_60734_().m_141947_(f_19853_, on, s, this);
        }
        for (int bx = (int) Math.floor(bb.f_82288_ + 1.0E-7); bx <= (int) Math.floor(bb.f_82291_ - 1.0E-7); bx++)
            for (int by = (int) Math.floor(bb.f_82289_ + 1.0E-7); by <= (int) Math.floor(bb.f_82292_ - 1.0E-7); by++)
                for (int bz = (int) Math.floor(bb.f_82290_ + 1.0E-7); bz <= (int) Math.floor(bb.f_82293_ - 1.0E-7); bz++) {
                    if (m_146910_()) return;
                    BlockPos p = new BlockPos(bx, by, bz);
                    BlockState s = f_19853_.m_8055_(p);
                    if (!s.m_60795_()) s.entityInside(f_19853_, p, this);
                }
    }

    @Nullable public ItemEntity m_19998_(ItemLike item) {
        ItemStack stack = new ItemStack(item);
        if (stack.m_41619_() || f_19853_.f_46443_) return null;
        ItemEntity e = new ItemEntity(f_19853_, x, y, z, stack);
        e.setDefaultPickUpDelay();
        f_19853_.m_7967_(e);
        return e;
    }

    // ---- save/load ----
    /** Writes the type id and the entity's data; false for a removed entity. */
    public boolean save(CompoundTag tag) {
        if (m_146910_()) return false;
        tag.m_128359_("id", String.valueOf(type.getRegistryName()));
        saveWithoutId(tag);
        return true;
    }
    public CompoundTag saveWithoutId(CompoundTag tag) {
        // Position and motion go in separate doubles and Rotation is one float, not the list tags
        // Minecraft writes, so entity data saved by the game does not load here.
        tag.putDouble("X", x); tag.putDouble("Y", y); tag.putDouble("Z", z);
        tag.putDouble("MotionX", deltaMovement.x); tag.putDouble("MotionY", deltaMovement.y); tag.putDouble("MotionZ", deltaMovement.z);
        tag.m_128350_("Rotation", yRot);
        tag.m_128350_("FallDistance", fallDistance);
        tag.m_128405_("Fire", remainingFireTicks);
        tag.m_128379_("OnGround", f_19861_);
        tag.m_128379_("NoGravity", noGravity);
        tag.putUUID("UUID", uuid);
        m_7380_(tag);
        return tag;
    }
    public void load(CompoundTag tag) {
        m_6034_(tag.getDouble("X"), tag.getDouble("Y"), tag.getDouble("Z"));
        f_19854_ = x; f_19855_ = y; f_19856_ = z;
        deltaMovement = new Vec3(tag.getDouble("MotionX"), tag.getDouble("MotionY"), tag.getDouble("MotionZ"));
        yRot = tag.m_128457_("Rotation");
        fallDistance = tag.m_128457_("FallDistance");
        remainingFireTicks = tag.m_128451_("Fire");
        f_19861_ = tag.m_128471_("OnGround");
        noGravity = tag.m_128471_("NoGravity");
        if (tag.hasUUID("UUID")) uuid = tag.getUUID("UUID");
        m_7378_(tag);
    }

    public void m_7976_(CrashReportCategory category) {
        category.m_128159_("Entity Type", type.getRegistryName());
        category.m_128159_("Entity ID", id);
    }

    @Override public String toString() {
        return getClass().getSimpleName() + "[" + type.getRegistryName() + " #" + id + String.format(" %.2f %.2f %.2f]", x, y, z);
    }

    public enum RemovalReason { KILLED, DISCARDED }
    public enum MovementEmission { EVENTS, ALL }
}
