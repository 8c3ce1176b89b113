// Stand-in for Minecraft's FallingBlock (not the real game): only what the mod and the host use.
package net.minecraft.world.level.block;

import java.util.Random;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;

/** Falls when unsupported; the stand-in moves it straight down to the first support in one tick. */
public class FallingBlock extends Block {
    public FallingBlock(Properties properties) { super(properties); }

    @Override public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean isMoving) {
        level.m_186460_(pos, this, 2);
    }

    @Override public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        level.m_186460_(pos, this, 2);
        return state;
    }

    @Override public void m_7458_(BlockState state, ServerLevel level, BlockPos pos, Random random) {
        BlockPos to = pos;
        while (to.m_123342_() > -64 && m_53241_(level.m_8055_(to.m_7495_()))) to = to.m_7495_();
        if (to.equals(pos)) return;
        level.m_7471_(pos, false);
        level.m_7731_(to, state, 3);
    }

    public static boolean m_53241_(BlockState state) {
        return state.m_60795_() || state.m_60767_().m_76332_() || state.m_60767_().m_76336_();
    }
}
