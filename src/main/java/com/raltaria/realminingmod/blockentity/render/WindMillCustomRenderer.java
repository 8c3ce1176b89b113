/*
 * Draws a windmill the same way as the water wheel. The baked model is laid along the X or Z axis,
 * then spun about a fixed line by the block entity's getProgressedRotation while the block reports
 * itself active. The model is a static that the constructor sets and each render reads.
 */
package com.raltaria.realminingmod.blockentity.render;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Quaternion;
import com.raltaria.realminingmod.blockentity.WindMillBlockEntity;
import com.raltaria.realminingmod.blocks.IBlockActive;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class WindMillCustomRenderer implements BlockEntityRenderer<WindMillBlockEntity> {
    /**
     * Looked up each time the game makes its renderers, at start and after every resource reload,
     * and shared by every windmill.
     */
    public static BakedModel MODEL;

    public WindMillCustomRenderer(BlockEntityRendererProvider.Context context) {
        MODEL = Minecraft.m_91087_().m_91304_().getModel(new ResourceLocation("raltaria:block/windmill"));
    }

    @Override
    public void m_6922_(WindMillBlockEntity blockEntity, float partialTicks, PoseStack poseStack, MultiBufferSource mbs, int packedLight, int packedOverlay) {
        Quaternion quaternion = null;
        // Unlike the water wheel, the rotation is used unnegated and no case flips it, so a
        // rotation of 0.3 spins 0.3 radians on either axis. The block must implement IBlockActive
        // for this cast.
        float angle = ((IBlockActive)blockEntity.m_58900_().m_60734_()).isActive(blockEntity.m_58900_()) ? blockEntity.getProgressedRotation(partialTicks) : 0f;

        switch (blockEntity.getAxis()) {
            case X:
                quaternion = Quaternion.m_175228_(0f, (float) Math.PI / 2f, (float) Math.PI / 2f);
                break;
            case Z:
                quaternion = Quaternion.m_175228_(0f, 0f, -(float) Math.PI / 2f);
                // The −π/2 turn about Z would put the model one block low, from y −1 to 0, so this
                // outer shift lifts it back.
                poseStack.m_85837_(0, 1, 0);
                break;
        }

        poseStack.m_85845_(quaternion);

        poseStack.m_85837_(0.5, -0.0625, 0);
        poseStack.m_85837_(0, 0.55, 0.5);
        // Between the 0.55 shift above and its undo below, this spin turns the model about its
        // line x = 0, y = 0.55.
        poseStack.m_85845_(Quaternion.m_175228_(0f, 0f, angle));
        poseStack.m_85837_(0, -0.55, 0);

        Minecraft.m_91087_().m_91289_().m_110937_().m_111067_(poseStack.m_85850_(), mbs.m_6299_(ItemBlockRenderTypes.m_109284_(blockEntity.m_58900_(), true)), null, MODEL, 1f, 1f, 1f, packedLight, packedOverlay);
    }
}
