/*
 * Renders a BloomeryBlockEntity's held stacks as a BlockEntityRenderer. Each stack of its inputs
 * and outputs handlers for which m_41619_ is false goes to the game's item renderer with the
 * GROUND transform. One pose is set before the loop from a fixed offset, the block state's FACING
 * value and a fixed rotation. The loop then walks both handlers with a single index.
 */
package com.raltaria.realminingmod.blockentity.render;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Quaternion;
import com.mojang.math.Vector3f;
import com.raltaria.realminingmod.blockentity.BloomeryBlockEntity;
import com.raltaria.realminingmod.blocks.BloomeryBlock;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.core.Direction;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class BloomeryBlockCustomRenderer implements BlockEntityRenderer<BloomeryBlockEntity>
{
  public BloomeryBlockCustomRenderer(BlockEntityRendererProvider.Context context)
  { }
  
  @Override
  public void m_6922_(BloomeryBlockEntity blockEntity, float partialTicks, PoseStack poseStack, MultiBufferSource mbs, int packedLight, int packedOverlay)
  {
    // The stacks follow the block state's FACING property, so they turn with the block rather than
    // keeping one world direction.
    Direction direction = blockEntity.m_58900_().m_61143_(BloomeryBlock.FACING);
    
    poseStack.m_85837_(0.5, 0.14, 0.5);
    poseStack.m_85845_(direction.m_122406_());
    poseStack.m_85845_(Quaternion.m_175225_(new Vector3f(0, 0, 180)));
    
    // The bound comes from inputs, and the same index reads outputs, so outputs needs at least as
    // many slots as inputs. Any extra outputs slots are never drawn.
    for (int i = 0; i < blockEntity.inputs.getSlots(); i++)
    {
      if (!blockEntity.inputs.getStackInSlot(i).m_41619_())
      {
        // No per-slot pose change is made between m_85836_ and m_85849_, so every input and output
        // stack is drawn under the same pose set before the loop.
        poseStack.m_85836_();
        Minecraft.m_91087_().m_91291_()
                .m_115143_(blockEntity.inputs.getStackInSlot(i), ItemTransforms.TransformType.GROUND, false, poseStack, mbs, packedLight,
                           packedOverlay, Minecraft.m_91087_().m_91291_().m_115103_().m_109406_(blockEntity.inputs.getStackInSlot(i)));
        poseStack.m_85849_();
      }
      
      if (!blockEntity.outputs.getStackInSlot(i).m_41619_())
      {
        poseStack.m_85836_();
        Minecraft.m_91087_().m_91291_()
                .m_115143_(blockEntity.outputs.getStackInSlot(i), ItemTransforms.TransformType.GROUND, false, poseStack, mbs, packedLight,
                           packedOverlay, Minecraft.m_91087_().m_91291_().m_115103_().m_109406_(blockEntity.outputs.getStackInSlot(i)));
        poseStack.m_85849_();
      }
    }
  }
}
