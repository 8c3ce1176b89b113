// Stand-in for Minecraft's AnvilBlock (not the real game): only what the mod and the host use.
package net.minecraft.world.level.block;

import javax.annotation.Nullable;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;

public class AnvilBlock extends FallingBlock {
    public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;

    public AnvilBlock(Properties properties) {
        super(properties);
    }

    @Override protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { builder.m_61104_(FACING); }

    /** anvil -> chipped_anvil -> damaged_anvil -> null, keeping the facing. */
    @Nullable public static BlockState m_48824_(BlockState state) {
        if (state.m_60713_(Blocks.ANVIL)) return Blocks.CHIPPED_ANVIL.m_49966_().m_61124_(FACING, state.m_61143_(FACING));
        if (state.m_60713_(Blocks.CHIPPED_ANVIL)) return Blocks.DAMAGED_ANVIL.m_49966_().m_61124_(FACING, state.m_61143_(FACING));
        return null;
    }
}
