// Stand-in for Minecraft's ItemBlockRenderTypes (not the real game): the chunk layer of each block, solid unless set.
package net.minecraft.client.renderer;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class ItemBlockRenderTypes {
    private static final Map<Block, RenderType> LAYERS = new HashMap<>();

    public static void setRenderLayer(Block block, RenderType type) { LAYERS.put(block, type); }

    public static boolean canRenderInLayer(BlockState state, RenderType type) { return layer(state) == type; }

    public static RenderType m_109284_(BlockState state, boolean cull) {
        if (layer(state) == RenderType.TRANSLUCENT) return cull ? RenderType.TRANSLUCENT_CULL_BLOCK_SHEET : RenderType.TRANSLUCENT_ITEM_SHEET;
        return RenderType.CUTOUT_BLOCK_SHEET;
    }

    private static RenderType layer(BlockState state) { return LAYERS.getOrDefault(state.m_60734_(), RenderType.SOLID); }
}
