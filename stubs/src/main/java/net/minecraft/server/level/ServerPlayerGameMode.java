// Stand-in for Minecraft's ServerPlayerGameMode (not the real game): the server's run of the player's clicks and breaks.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class ServerPlayerGameMode {
    protected final ServerPlayer player;

    public ServerPlayerGameMode(ServerPlayer player) { this.player = player; }

    public InteractionResult useItemOn(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand, BlockHitResult hit) {
        return useItemOnBlock(player, level, stack, hand, hit);
    }

    /** A right-click on a block, on either side: a sneaking player holding an item skips the block's use; else the
     *  block's use, and if that does not consume the click, the item's useOn. */
    public static InteractionResult useItemOnBlock(Player player, Level level, ItemStack stack, InteractionHand hand, BlockHitResult hit) {
        BlockState state = level.m_8055_(hit.m_82425_());
        boolean holding = !player.m_21120_(InteractionHand.MAIN_HAND).m_41619_() || !player.m_21120_(InteractionHand.OFF_HAND).m_41619_();
        if (!(player.isSecondaryUseActive() && holding)) {
            InteractionResult result = state.use(level, player, hand, hit);
            if (result.consumesAction()) return result;
        }
        if (stack.m_41619_()) return InteractionResult.PASS;
        return stack.m_41720_().m_6225_(new UseOnContext(player, hand, hit));
    }

    /** Left-click: the block's attack. */
    public void attack(BlockPos pos) {
        Level level = player.f_19853_;
        level.m_8055_(pos).attack(level, pos, player);
    }

    /** Breaks the block unless its destroy progress is 0: playerWillDestroy, removal, then its drops. */
    public boolean destroyBlock(BlockPos pos) {
        Level level = player.f_19853_;
        BlockState state = level.m_8055_(pos);
        if (state.m_60795_() || state.getDestroyProgress(player, level, pos) <= 0) return false;
        state.m_60734_().playerWillDestroy(level, pos, state, player);
        if (!level.m_7471_(pos, false)) return false;
        Block.m_49950_(state, level, pos);
        return true;
    }
}
