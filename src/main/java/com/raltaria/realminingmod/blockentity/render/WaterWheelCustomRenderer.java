/*
 * Draws a water wheel by laying its baked model along the wheel's X or Z axis, then spinning it by
 * the block entity's getProgressedRotation for the frame's partialTicks. The spin applies only
 * while the block reports itself active; otherwise the angle is 0. The model is a static that the
 * constructor sets and every render call reads.
 */
package com.raltaria.realminingmod.blockentity.render;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Quaternion;
import com.raltaria.realminingmod.blockentity.WaterWheelBlockEntity;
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
public class WaterWheelCustomRenderer implements BlockEntityRenderer<WaterWheelBlockEntity> {
    /**
     * Looked up each time the game makes its renderers, at start and after every resource reload,
     * and shared by every wheel.
     */
    public static BakedModel MODEL;

    public WaterWheelCustomRenderer(BlockEntityRendererProvider.Context context) {
        MODEL = Minecraft.m_91087_().m_91304_().getModel(new ResourceLocation("raltaria:block/waterwheel"));
    }

    @Override
    public void m_6922_(WaterWheelBlockEntity blockEntity, float partialTicks, PoseStack poseStack, MultiBufferSource mbs, int packedLight, int packedOverlay) {
        Quaternion quaternion = null;
        // The block must implement IBlockActive for this cast. A rotation of 0.3 becomes −0.3
        // here, and the axis cases then flip it: when opposite is false, X gives −0.3 and Z gives
        // 0.3, and when it is true the signs swap.
        float angle = ((IBlockActive)blockEntity.m_58900_().m_60734_()).isActive(blockEntity.m_58900_()) ? -blockEntity.getProgressedRotation(partialTicks) : 0f;
        switch (blockEntity.getAxis()) {
            case X:
                quaternion = Quaternion.m_175228_(0f, (float) Math.PI / 2f, (float) Math.PI / 2f);
                if (blockEntity.opposite) angle *= -1f;
                break;
            case Z:
                quaternion = Quaternion.m_175228_(0f, 0f, -(float) Math.PI / 2f);
                // A −π/2 turn about Z carries model x in 0..1 to y in −1..0, so this shift,
                // applied outside the turn, lifts the model back into its block.
                poseStack.m_85837_(0, 1, 0);
                if (!blockEntity.opposite) angle *= -1f;
                break;
        }

        poseStack.m_85845_(quaternion);

        poseStack.m_85837_(0.5, -0.0625, 0);
        poseStack.m_85837_(0, 0.55, 0.5);
        // angle goes in the same slot that takes Math.PI / 2 above, so it is in radians.
        poseStack.m_85845_(Quaternion.m_175228_(0f, 0f, angle));
        // With the 0.55 shift before the spin, this undo makes the wheel turn about the model line
        // x = 0, y = 0.55 rather than about the model origin.
        poseStack.m_85837_(0, -0.55, 0);

        Minecraft.m_91087_().m_91289_().m_110937_().m_111067_(poseStack.m_85850_(), mbs.m_6299_(ItemBlockRenderTypes.m_109284_(blockEntity.m_58900_(), true)), null, MODEL, 1f, 1f, 1f, packedLight, packedOverlay);
    }
}
