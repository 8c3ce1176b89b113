// Stand-in for Minecraft's BlockRenderDispatcher (not the real game): each block state's model is a named stand-in model.
package net.minecraft.client.renderer.block;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.SimpleBakedModel;
import net.minecraft.world.level.block.state.BlockState;

public class BlockRenderDispatcher {
    private final ModelBlockRenderer modelRenderer = new ModelBlockRenderer();
    private final Map<BlockState, BakedModel> models = new HashMap<>();

    public BakedModel m_110910_(BlockState state) { return models.computeIfAbsent(state, s -> SimpleBakedModel.named("block " + s)); }

    public ModelBlockRenderer m_110937_() { return modelRenderer; }
}
