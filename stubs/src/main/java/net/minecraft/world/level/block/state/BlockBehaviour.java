// Stand-in for Minecraft's BlockBehaviour (not the real game): only what the mod and the host use.
package net.minecraft.world.level.block.state;

import com.google.common.collect.ImmutableMap;
import java.util.Random;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.registries.ForgeRegistryEntry;

/**
 * Keeps the block's material, collision flag, sound and properties; Properties records only
 * material, collision, occlusion, destroy time and sound, and the state base hands most queries to
 * the owning block's methods.
 */
public abstract class BlockBehaviour extends ForgeRegistryEntry<Block> {
    protected final Material material;
    protected final boolean hasCollision;
    protected final SoundType soundType;
    protected final Properties properties;

    public BlockBehaviour(Properties p) {
        this.properties = p;
        this.material = p.material;
        this.hasCollision = p.hasCollision;
        this.soundType = p.soundType;
    }

    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) { return InteractionResult.PASS; }
    public void m_6256_(BlockState state, Level level, BlockPos pos, Player player) { }

    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
        if (state.m_155947_() && !state.m_60713_(newState.m_60734_())) level.removeBlockEntity(pos);
    }

    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean isMoving) { }
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) { return state; }
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) { return Shapes.block(); }
    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) { return hasCollision ? m_5940_(state, level, pos, ctx) : Shapes.m_83040_(); }
    public void m_7458_(BlockState state, ServerLevel level, BlockPos pos, Random random) { }
    public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) { }
    public FluidState m_5888_(BlockState state) { return Fluids.EMPTY.defaultFluidState(); }
    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) { return true; }
    public BlockState m_6843_(BlockState state, Rotation rotation) { return state; }
    public BlockState m_6943_(BlockState state, Mirror mirror) { return state; }
    public RenderShape m_7514_(BlockState state) { return RenderShape.MODEL; }

    public boolean m_6864_(BlockState state, BlockPlaceContext ctx) {
        ItemStack held = ctx.m_43722_();
        return material.m_76336_() && (held.m_41619_() || !held.m_150930_(asBlock().m_5456_()));
    }

    /** Hardness-based, as with a bare hand that may harvest: 0 for unbreakable blocks, 1 for instant ones. */
    public float m_5880_(BlockState state, Player player, BlockGetter level, BlockPos pos) {
        // The player is ignored: no tool, dig speed or harvest check, where the game divides dig
        // speed by hardness and by 30 or 100; hardness 1.5 gives 1 / 1.5 / 30 ≈ 0.022.
        float hardness = properties.destroyTime;
        return hardness < 0 ? 0f : hardness == 0 ? 1f : 1f / hardness / 30f;
    }

    protected Block asBlock() { return (Block) this; }

    public static class Properties {
        Material material;
        boolean hasCollision = true, canOcclude = true;
        float destroyTime;
        SoundType soundType = SoundType.f_56742_;

        private Properties(Material material) { this.material = material; }

        public static Properties m_60939_(Material material) { return new Properties(material); }

        /**
         * Explosion resistance is dropped; the game stores it.
         */
        public Properties m_60913_(float destroyTime, float explosionResistance) { this.destroyTime = destroyTime; return this; }
        public Properties m_60978_(float strength) { return m_60913_(strength, strength); }
        public Properties m_60918_(SoundType soundType) { this.soundType = soundType; return this; }
        public Properties m_60955_() { canOcclude = false; return this; }
        /**
         * Leaves drops unrestricted here; the game marks the block as needing the correct tool for
         * drops.
         */
        public Properties m_60999_() { return this; }
        public Properties m_60910_() { hasCollision = false; canOcclude = false; return this; }
    }

    public abstract static class BlockStateBase extends StateHolder<Block, BlockState> {
        protected BlockStateBase(Block owner, ImmutableMap<Property<?>, Comparable<?>> values) { super(owner, values); }

        private BlockState self() { return (BlockState) this; }

        public Block m_60734_() { return owner; }
        public boolean m_60713_(Block block) { return owner == block; }
        public boolean m_204336_(TagKey<Block> tag) { return tag.values.contains(owner.getRegistryName()); }
        public Material m_60767_() { return owner.material; }
        public boolean m_60795_() { return owner.material == Material.AIR; }
        public FluidState m_60819_() { return owner.m_5888_(self()); }
        public boolean m_155947_() { return owner instanceof EntityBlock; }
        public boolean canOcclude() { return owner.properties.canOcclude; }
        public SoundType getSoundType() { return owner.soundType; }
        public RenderShape m_60799_() { return owner.m_7514_(self()); }
        /**
         * A plain base-31 mix of x, y and z, not the game's Mth.getSeed hash: (1, 2, 3) gives (31
         * + 2) * 31 + 3 = 1026.
         */
        public long m_60726_(BlockPos pos) { return (31L * pos.m_123341_() + pos.m_123342_()) * 31L + pos.m_123343_(); }

        public VoxelShape getShape(BlockGetter level, BlockPos pos) { return getShape(level, pos, CollisionContext.empty()); }
        public VoxelShape getShape(BlockGetter level, BlockPos pos, CollisionContext ctx) { return owner.m_5940_(self(), level, pos, ctx); }
        public VoxelShape m_60812_(BlockGetter level, BlockPos pos) { return getCollisionShape(level, pos, CollisionContext.empty()); }
        public VoxelShape getCollisionShape(BlockGetter level, BlockPos pos, CollisionContext ctx) { return owner.m_5939_(self(), level, pos, ctx); }

        /** A full opaque cube: the block can occlude and its shape is the whole block. */
        public boolean m_60838_(BlockGetter level, BlockPos pos) { return canOcclude() && Block.isShapeFullBlock(getShape(level, pos)); }

        public InteractionResult use(Level level, Player player, InteractionHand hand, BlockHitResult hit) {
            return owner.m_6227_(self(), level, hit.m_82425_(), player, hand, hit);
        }
        public void attack(Level level, BlockPos pos, Player player) { owner.m_6256_(self(), level, pos, player); }
        public BlockState updateShape(Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
            return owner.m_7417_(self(), direction, neighborState, level, pos, neighborPos);
        }
        public void onPlace(Level level, BlockPos pos, BlockState oldState, boolean isMoving) { owner.m_6807_(self(), level, pos, oldState, isMoving); }
        public void onRemove(Level level, BlockPos pos, BlockState newState, boolean isMoving) { owner.m_6810_(self(), level, pos, newState, isMoving); }
        public void tick(ServerLevel level, BlockPos pos, Random random) { owner.m_7458_(self(), level, pos, random); }
        public void entityInside(Level level, BlockPos pos, Entity entity) { owner.m_7892_(self(), level, pos, entity); }
        public boolean m_60710_(LevelReader level, BlockPos pos) { return owner.m_7898_(self(), level, pos); }
        public boolean m_60629_(BlockPlaceContext ctx) { return owner.m_6864_(self(), ctx); }
        public float getDestroyProgress(Player player, BlockGetter level, BlockPos pos) { return owner.m_5880_(self(), player, level, pos); }
        public BlockState m_60717_(Rotation rotation) { return owner.m_6843_(self(), rotation); }

        @Nullable
        public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockEntityType<T> type) {
            return owner instanceof EntityBlock eb ? eb.m_142354_(level, self(), type) : null;
        }
    }
}
