/*
 * Draws the custom falling block entity as its block model on the client. It draws nothing once
 * the world already holds the same block state at the entity's position. Otherwise it tessellates
 * the model once for every chunk render layer the block can use, inside a pushed and popped pose,
 * and then calls the base renderer.
 */
package com.raltaria.realminingmod.entity.render;

import com.mojang.blaze3d.vertex.PoseStack;
import com.raltaria.realminingmod.entity.custom.FallingBlockCustomEntity;

import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.ForgeHooksClient;
import net.minecraftforge.client.model.data.EmptyModelData;

@OnlyIn(Dist.CLIENT)
public class FallingBlockCustomRenderer extends EntityRenderer<FallingBlockCustomEntity> {
    public FallingBlockCustomRenderer(EntityRendererProvider.Context context) {
        super(context);
        // Sets the shadow radius to half a block.
        this.f_114477_ = 0.5F;
    }

    @Override
    public ResourceLocation m_5478_(FallingBlockCustomEntity entity) {
        return TextureAtlas.f_118259_;
    }

    @Override
    public void m_7392_(
            FallingBlockCustomEntity entity, float yaw, float partialTicks, 
            PoseStack poseStack, MultiBufferSource bufferSource, int packedLight
    ) {
        BlockState blockstate = entity.getBlockState();
        if (blockstate.m_60799_() == RenderShape.MODEL) {
            Level world = entity.m_183503_();
            // Skips drawing once the identical state is in the world there, so the entity and the
            // real block are not drawn on top of each other.
            if (blockstate == world.m_8055_(entity.m_142538_())) {
                return;
            }
            if (blockstate.m_60799_() != RenderShape.INVISIBLE) {
                poseStack.m_85836_();
                BlockPos blockpos = new BlockPos(entity.m_20185_(), entity.m_142469_().f_82292_, entity.m_20189_());
                // Moves the model back by half a block on x and z, because the model spans 0 to 1
                // while the entity sits at the block's centre.
                poseStack.m_85837_(-0.5, 0.0, -0.5);
                BlockRenderDispatcher dispatcher = Minecraft.m_91087_().m_91289_();
                for (RenderType type : RenderType.m_110506_()) {
                    if (ItemBlockRenderTypes.canRenderInLayer(blockstate, type)) {
                        // Forge is told which layer is active so models that depend on it pick the
                        // right quads.
                        ForgeHooksClient.setRenderType(type);
                        dispatcher.m_110937_().tesselateBlock(
                            world,
                            dispatcher.m_110910_(blockstate), 
                            blockstate,
                            blockpos, poseStack, bufferSource.m_6299_(type), 
                            false,
                            new Random(), 
                            blockstate.m_60726_(entity.getStartPos()), 
                            OverlayTexture.f_118083_,
                            EmptyModelData.INSTANCE
                        );
                    }
                }
                // Clears the layer so that drawing which runs after this does not inherit it.
                ForgeHooksClient.setRenderType(null);
                poseStack.m_85849_();
                super.m_7392_(entity, yaw, partialTicks, poseStack, bufferSource, packedLight);
            }
        }
    }

}
