// Stand-in for Minecraft's BakedModel (not the real game): only what the mod and the host use; toString names the model.
package net.minecraft.client.resources.model;

import java.util.List;
import java.util.Random;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockState;

public interface BakedModel {
    List<BakedQuad> getQuads(BlockState state, Direction side, Random random);
}
