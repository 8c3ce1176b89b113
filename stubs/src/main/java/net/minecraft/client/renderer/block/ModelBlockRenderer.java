// Stand-in for Minecraft's ModelBlockRenderer (not the real game): records each model drawn, its tint, the pose's translation and its quads.
package net.minecraft.client.renderer.block;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.Random;
import net.minecraft.client.renderer.RenderRecorder;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockAndTintGetter;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.model.data.IModelData;
import org.joml.Matrix4f;

/**
 * Writes no vertices to the buffer and only records lines.
 */
public class ModelBlockRenderer {
    public void m_111067_(PoseStack.Pose pose, VertexConsumer buffer, BlockState state, BakedModel model, float r, float g, float b, int light, int overlay) {
        RenderRecorder.record("model " + model + " tint " + RenderRecorder.tint(r, g, b) + " at " + RenderRecorder.at(pose.matrix)
                + " light " + light + " overlay " + overlay);
        quads(model, state, pose.matrix);
    }

    /** Forge's overload: draws a block's model at pos (relative to the pose) with the world's light; returns whether anything was drawn. */
    public boolean tesselateBlock(BlockAndTintGetter level, BakedModel model, BlockState state, BlockPos pos, PoseStack poseStack,
                                  VertexConsumer buffer, boolean checkSides, Random random, long seed, int overlay, IModelData modelData) {
        RenderRecorder.record("block " + state + " model " + model + " pos " + pos + " at " + RenderRecorder.at(poseStack.m_85850_().matrix)
                + " overlay " + overlay);
        quads(model, state, poseStack.m_85850_().matrix);
        // This always returns true and ignores checkSides. The game culls hidden faces and returns
        // whether any quad was drawn.
        return true;
    }

    private static void quads(BakedModel model, BlockState state, Matrix4f at) {
        // This uses a fixed seed, where the game reseeds with the block's seed for each face list.
        Random random = new Random(42L);
        for (Direction side : Direction.values()) for (BakedQuad quad : model.getQuads(state, side, random)) quad(quad, at);
        for (BakedQuad quad : model.getQuads(state, null, random)) quad(quad, at);
    }

    private static void quad(BakedQuad quad, Matrix4f at) {
        RenderRecorder.record("  quad " + quad.getDirection().m_122433_() + " sprite " + quad.getSprite() + " at " + RenderRecorder.at(at));
    }
}
