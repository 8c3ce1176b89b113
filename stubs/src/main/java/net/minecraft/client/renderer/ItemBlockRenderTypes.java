// Stand-in for Minecraft's ItemBlockRenderTypes (not the real game): every block is in the solid chunk layer.
package net.minecraft.client.renderer;

import net.minecraft.world.level.block.state.BlockState;

public class ItemBlockRenderTypes {
    public static boolean canRenderInLayer(BlockState state, RenderType type) { return type == RenderType.SOLID; }

    public static RenderType m_109284_(BlockState state, boolean cull) { return RenderType.CUTOUT_BLOCK_SHEET; }
}
