// Stand-in for Minecraft's Level (not the real game): blocks in a map (air elsewhere), block entities, entities,
// game time, scheduled ticks, and sounds/particles recorded into plain lists.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.ticks.LevelTickAccess;
import net.minecraft.world.ticks.LevelTicks;
import net.minecraft.world.ticks.ScheduledTick;

public abstract class Level implements LevelAccessor {
    public static final ResourceKey<Level> f_46428_ = key("overworld"), f_46429_ = key("the_nether"), f_46430_ = key("the_end");
    /**
     * Fixed for all dimensions here; in the game the nether and the end span 0 to 256, and only
     * the overworld spans -64 to 320.
     */
    public static final int MIN_Y = -64, MAX_Y = 320;
    public final Random f_46441_ = new Random();
    public final boolean f_46443_;
    private final ResourceKey<Level> dimension;
    private final GameRules gameRules = new GameRules();
    public final Map<BlockPos, BlockState> blocks = new HashMap<>();
    protected final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
    /** Stand-in: the entities of this level, in the order they were added. */
    public final List<Entity> entities = new ArrayList<>();
    /** Stand-in: what was played and spawned here, for the host to print. */
    public final List<PlayedSound> sounds = new ArrayList<>();
    public final List<AddedParticle> particles = new ArrayList<>();
    protected final LevelTicks<Block> blockTicks = new LevelTicks<>();
    protected final LevelTicks<Fluid> fluidTicks = new LevelTicks<>();
    protected long gameTime;

    public record PlayedSound(String id, double x, double y, double z) { }
    public record AddedParticle(String type, double x, double y, double z) { }

    private static ResourceKey<Level> key(String name) {
        return ResourceKey.create(ResourceKey.createRegistryKey(new ResourceLocation("dimension")), new ResourceLocation(name));
    }

    protected Level(boolean clientSide, ResourceKey<Level> dimension) {
        this.f_46443_ = clientSide;
        this.dimension = dimension;
    }

    public ResourceKey<Level> m_46472_() { return dimension; }
    public long m_46467_() { return gameTime; }
    public GameRules m_46469_() { return gameRules; }
    public abstract RecipeManager m_7465_();
    @Override @Nullable public MinecraftServer m_142572_() { return null; }
    public boolean isOutsideBuildHeight(BlockPos pos) { return pos.m_123342_() < MIN_Y || pos.m_123342_() >= MAX_Y; }
    public int m_141937_() { return MIN_Y; }
    public int m_151558_() { return MAX_Y; }

    // ---- blocks ----
    @Override public BlockState m_8055_(BlockPos pos) {
        // Positions outside the build height also read as this default; the game returns void air
        // there.
        BlockState s = blocks.get(pos);
        return s != null ? s : Blocks.f_50016_.m_49966_();
    }
    @Override @Nullable public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos); }

    /**
     * Stores the block entity whatever block is at its position; the game keeps it only within
     * build height and only where the state there has a block entity.
     */
    public void setBlockEntity(BlockEntity be) {
        BlockPos pos = key(be.m_58899_());
        be.setLevel(this);
        be.clearRemoved();
        BlockEntity old = blockEntities.put(pos, be);
        if (old != null && old != be) old.setRemoved();
    }
    public void removeBlockEntity(BlockPos pos) {
        BlockEntity be = blockEntities.remove(pos);
        if (be != null) be.setRemoved();
    }
    /** Stand-in: the block entities of this level. */
    public List<BlockEntity> blockEntityList() { return new ArrayList<>(blockEntities.values()); }

    private static BlockPos key(BlockPos pos) { return new BlockPos(pos.m_123341_(), pos.m_123342_(), pos.m_123343_()); }

    /** Flags: 1 neighbours' shape updates, 2 send to the client, 16 no shape updates, 64 moving. */
    @Override public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        if (isOutsideBuildHeight(pos)) return false;
        pos = key(pos);
        BlockState old = m_8055_(pos);
        if (old == state) return false;
        if (state.m_60795_()) blocks.remove(pos); else blocks.put(pos, state);
        boolean moving = (flags & 64) != 0;
        if (!f_46443_) old.onRemove(this, pos, state, moving);
        else if (old.m_60734_() != state.m_60734_()) removeBlockEntity(pos);
        if (state.m_155947_()) {
            BlockEntity be = m_7702_(pos);
            if (be == null) {
                be = ((EntityBlock) state.m_60734_()).m_142194_(pos, state);
                if (be != null) setBlockEntity(be);
            } else be.setBlockState(state);
        }
        if (!f_46443_) state.onPlace(this, pos, old, moving);
        if ((flags & 2) != 0 && !f_46443_) m_7260_(pos, old, state, flags);
        // Shape updates here need flag 1 and have no depth limit; the game runs them whenever flag
        // 16 is unset, limits their recursion, and uses flag 1 for neighbour change notifications,
        // which this stub never sends.
        if ((flags & 1) != 0 && (flags & 16) == 0) updateNeighbourShapes(pos, state, flags);
        return true;
    }

    private void updateNeighbourShapes(BlockPos pos, BlockState state, int flags) {
        for (Direction d : Direction.values()) {
            BlockPos n = pos.m_141952_(d.m_122436_());
            BlockState ns = m_8055_(n);
            BlockState updated = ns.updateShape(d.m_122424_(), state, this, n, pos);
            if (updated != ns) m_7731_(n, updated, flags & ~32);
        }
    }

    public boolean m_46597_(BlockPos pos, BlockState state) { return m_7731_(pos, state, 3); }

    @Override public boolean m_7471_(BlockPos pos, boolean isMoving) {
        return m_7731_(pos, m_6425_(pos).createLegacyBlock(), 3 | (isMoving ? 64 : 0));
    }

    @Override public boolean m_46961_(BlockPos pos, boolean dropBlock) {
        BlockState state = m_8055_(pos);
        if (state.m_60795_()) return false;
        // Sent even for fire blocks, which the game skips, and no game event follows the removal
        // here, unlike in the game.
        levelEvent(null, 2001, pos, Block.m_49956_(state));
        if (dropBlock) Block.m_49950_(state, this, pos);
        return m_7731_(pos, m_6425_(pos).createLegacyBlock(), 3);
    }

    /** Server: the client twin gets the state and the block entity's update packet. Client: nothing to redraw here. */
    public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) { }

    /** Event 2001 (a block broken): its break sound is recorded. */
    public void levelEvent(@Nullable Player except, int type, BlockPos pos, int data) {
        if (type == 2001) {
            BlockState s = Block.m_49803_(data);
            recordSound(s.getSoundType().getBreakSound(), pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5);
        }
    }

    // ---- ticks ----
    @Override public LevelTickAccess<Block> m_183326_() { return blockTicks; }
    @Override public void m_186460_(BlockPos pos, Block block, int delay) {
        if (!f_46443_) blockTicks.schedule(new ScheduledTick<>(block, key(pos), gameTime + delay));
    }
    @Override public void m_186469_(BlockPos pos, Fluid fluid, int delay) {
        if (!f_46443_) fluidTicks.schedule(new ScheduledTick<>(fluid, key(pos), gameTime + delay));
    }

    /** Stand-in: one game tick: time, block entity tickers, due scheduled ticks, entities. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void tick() {
        gameTime++;
        for (BlockEntity be : blockEntityList()) {
            if (be.isRemoved()) continue;
            BlockState state = m_8055_(be.m_58899_());
            BlockEntityTicker ticker = state.getTicker(this, (BlockEntityType) be.getType());
            if (ticker != null) ticker.tick(this, be.m_58899_(), state, be);
        }
        if (!f_46443_) {
            for (ScheduledTick<Block> t : blockTicks.takeDue(gameTime)) {
                BlockState state = m_8055_(t.pos());
                if (state.m_60713_(t.type())) state.tick((ServerLevel) this, t.pos(), f_46441_);
            }
            fluidTicks.takeDue(gameTime); // the stand-in's water does not flow
        }
        for (Entity e : new ArrayList<>(entities)) {
            if (e.m_146910_()) continue;
            e.m_8119_();
            if (!e.m_146910_()) e.checkInsideBlocks();
        }
        for (Entity e : new ArrayList<>(entities)) if (e.m_146910_()) removeEntity(e);
    }

    // ---- entities ----
    @Override public boolean m_7967_(Entity entity) { return false; }
    protected void removeEntity(Entity e) { entities.remove(e); }

    @Override public List<Entity> m_45933_(@Nullable Entity except, AABB box) {
        List<Entity> out = new ArrayList<>();
        for (Entity e : entities) if (e != except && !e.m_146910_() && e.m_142469_().m_82381_(box)) out.add(e);
        return out;
    }
    @Override public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
        List<T> out = new ArrayList<>();
        for (Entity e : entities) if (type.isInstance(e) && !e.m_146910_() && e.m_142469_().m_82381_(box)) out.add(type.cast(e));
        return out;
    }
    @Nullable public Entity m_6815_(int id) {
        for (Entity e : entities) if (e.m_142049_() == id) return e;
        return null;
    }

    // ---- sounds and particles ----
    @Override public void m_5594_(@Nullable Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        // Recorded on either side, ignoring the excluded player, volume and pitch; the game's
        // server sends the sound to nearby players other than the excluded one.
        recordSound(sound, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5);
    }
    /** Client: plays at once for the local player. Server: nothing. */
    public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) { }
    protected void recordSound(SoundEvent sound, double x, double y, double z) {
        sounds.add(new PlayedSound(sound.m_11660_().toString(), x, y, z));
    }
    /** Server levels show no particles; the client level records and spawns them. */
    @Override public void m_7106_(ParticleOptions particle, double x, double y, double z, double xd, double yd, double zd) { }
    public void addAlwaysVisibleParticle(ParticleOptions particle, boolean ignoreRange, double x, double y, double z, double xd, double yd, double zd) {
        // ignoreRange is dropped here; the game's client uses it to show the particle regardless
        // of distance.
        m_7106_(particle, x, y, z, xd, yd, zd);
    }
}
