// Stand-in for Minecraft's BlockItem (not the real game): places its block on a right-click.
package net.minecraft.world.item;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Item.Properties properties) {
        super(properties);
        this.block = block;
        // Any constructed BlockItem enters the block-to-item map, a later one replacing the
        // earlier; the game fills it at registration.
        BY_BLOCK.put(block, this);
    }

    @Override public InteractionResult m_6225_(UseOnContext context) { return m_40576_(new BlockPlaceContext(context)); }

    public InteractionResult m_40576_(BlockPlaceContext context) {
        if (!context.canPlace()) return InteractionResult.FAIL;
        BlockState state = getPlacementState(context);
        if (state == null) return InteractionResult.FAIL;
        Level level = context.m_43725_();
        BlockPos pos = context.m_8083_();
        if (!level.m_7731_(pos, state, 11)) return InteractionResult.FAIL;
        BlockState placed = level.m_8055_(pos);
        Player player = context.m_43723_();
        ItemStack stack = context.m_43722_();
        if (placed.m_60713_(state.m_60734_())) placed.m_60734_().setPlacedBy(level, pos, placed, player, stack);
        // Always takes one item; the game's keeps the stack for a player in creative mode and
        // plays the place sound.
        stack.m_41774_(1);
        return InteractionResult.sidedSuccess(level.f_46443_);
    }

    @Nullable protected BlockState getPlacementState(BlockPlaceContext context) {
        BlockState state = block.m_5573_(context);
        return state != null && m_40610_(context, state) ? state : null;
    }

    /** The state can survive there, and its collision boxes meet no entity that blocks building. */
    protected boolean m_40610_(BlockPlaceContext context, BlockState state) {
        Level level = context.m_43725_();
        BlockPos pos = context.m_8083_();
        for (AABB box : state.m_60812_(level, pos).toAabbs())
            for (Entity entity : level.m_45976_(Entity.class, box.m_82338_(pos)))
                if (entity.f_19850_) return false;
        return state.m_60710_(level, pos);
    }

    public Block m_40614_() { return block; }

    @Override public String m_5524_() { return block.getDescriptionId(); }
}
