// Stand-in for Minecraft's Block (not the real game): only what the mod and the host use.
package net.minecraft.world.level.block;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockAndTintGetter;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * States get global ids as each block is constructed, in construction order, rather than when
 * blocks are registered as in the game.
 */
public class Block extends BlockBehaviour implements ItemLike {
    private static final List<BlockState> STATE_IDS = new ArrayList<>();
    private static final Map<BlockState, Integer> IDS = new IdentityHashMap<>();
    /** Forge's per-block random. */
    protected final Random RANDOM = new Random();
    protected final StateDefinition<Block, BlockState> f_49792_;
    private BlockState defaultState;

    public Block(BlockBehaviour.Properties properties) {
        super(properties);
        StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>(this);
        m_7926_(builder);
        f_49792_ = builder.create(BlockState::new);
        synchronized (STATE_IDS) {
            for (BlockState s : f_49792_.getPossibleStates()) { IDS.put(s, STATE_IDS.size()); STATE_IDS.add(s); }
        }
        m_49959_(f_49792_.m_61090_());
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { }
    protected final void m_49959_(BlockState state) { defaultState = state; }
    public final BlockState m_49966_() { return defaultState; }
    public StateDefinition<Block, BlockState> getStateDefinition() { return f_49792_; }
    @Nullable public BlockState m_5573_(BlockPlaceContext ctx) { return m_49966_(); }

    public static VoxelShape m_49796_(double x1, double y1, double z1, double x2, double y2, double z2) {
        if (x1 > x2 || y1 > y2 || z1 > z2) throw new IllegalArgumentException("The min values need to be smaller or equals to the max values");
        return Shapes.box(x1 / 16, y1 / 16, z1 / 16, x2 / 16, y2 / 16, z2 / 16);
    }

    /** True when one box of the shape fills the whole block. */
    public static boolean isShapeFullBlock(VoxelShape shape) {
        // Any single box covering the block counts, even one reaching past it; the game requires
        // the shape to equal the full block.
        return shape.toAabbs().stream().anyMatch(b -> b.f_82288_ <= 0 && b.f_82289_ <= 0 && b.f_82290_ <= 0 && b.f_82291_ >= 1 && b.f_82292_ >= 1 && b.f_82293_ >= 1);
    }


    public static int m_49956_(@Nullable BlockState state) {
        if (state == null) return 0;
        synchronized (STATE_IDS) { return IDS.getOrDefault(state, 0); }
    }

    public static BlockState m_49803_(int id) {
        synchronized (STATE_IDS) { return id >= 0 && id < STATE_IDS.size() ? STATE_IDS.get(id) : Blocks.f_50016_.m_49966_(); }
    }

    @Override public Item m_5456_() { return Item.m_41439_(this); }

    public String getDescriptionId() { return "block." + getRegistryName().getNamespace() + "." + getRegistryName().getPath(); }
    public MutableComponent m_49954_() { return new TranslatableComponent(getDescriptionId()); }

    public void m_7100_(BlockState state, Level level, BlockPos pos, Random random) { }
    public void m_141947_(Level level, BlockPos pos, BlockState state, Entity entity) { }

    public void setPlacedBy(Level level, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack stack) { }

    /** Before the player's break removes the block: the break particles and sound of the state. */
    public void playerWillDestroy(Level level, BlockPos pos, BlockState state, Player player) { m_142387_(level, player, pos, state); }

    protected void m_142387_(Level level, Player player, BlockPos pos, BlockState state) { level.levelEvent(player, 2001, pos, m_49956_(state)); }

    /** Rolls the block's loot table, blocks/<name>: the data here holds none, so a block drops only what its own code drops. */
    public static List<ItemStack> getDrops(BlockState state, ServerLevel level, BlockPos pos, @Nullable BlockEntity blockEntity) {
        ResourceLocation id = state.m_60734_().getRegistryName();
        // Only the origin is set; the block entity argument is ignored, and the game's block
        // state, tool and block entity parameters are absent.
        return level.m_142572_().m_129898_().m_79217_(new ResourceLocation(id.getNamespace(), "blocks/" + id.getPath()))
                .m_79129_(new LootContext.Builder(level).m_78972_(LootContextParams.f_81460_, Vec3.atCenterOf(pos)).m_78975_(LootContextParamSets.BLOCK));
    }

    public static void m_49950_(BlockState state, Level level, BlockPos pos) {
        if (level instanceof ServerLevel server) getDrops(state, server, pos, level.m_7702_(pos)).forEach(s -> popResource(level, pos, s));
    }

    public static void popResource(Level level, BlockPos pos, ItemStack stack) {
        // Unlike the game, there is no doTileDrops rule check, and y is not lowered by half the
        // item's height.
        if (level.f_46443_ || stack.m_41619_()) return;
        ItemEntity item = new ItemEntity(level, pos.m_123341_() + 0.25 + level.f_46441_.nextDouble() * 0.5,
                pos.m_123342_() + 0.25 + level.f_46441_.nextDouble() * 0.5, pos.m_123343_() + 0.25 + level.f_46441_.nextDouble() * 0.5, stack);
        item.setDefaultPickUpDelay();
        level.m_7967_(item);
    }

    /** Forge: whether the fluid overlay texture is drawn on this block's faces. */
    public boolean shouldDisplayFluidOverlay(BlockState state, BlockAndTintGetter level, BlockPos pos, FluidState fluidState) { return false; }

    /**
     * Only the registry name; the game prints Block{name}.
     */
    @Override public String toString() { return String.valueOf(getRegistryName()); }
}
