// Stand-in for Minecraft's BlockColors (not the real game): no block tints are registered, so every state gives -1 (no tint).
package net.minecraft.client.color.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class BlockColors {
    public int m_92582_(BlockState state, Level level, BlockPos pos) { return -1; }
}
