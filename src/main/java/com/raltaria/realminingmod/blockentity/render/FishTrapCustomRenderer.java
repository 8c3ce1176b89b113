/*
 * Draws a FishTrapBlockEntity's contents under a pose offset and turned by the block state's
 * FACING value. The first part is a bait model from Constants.BAIT_ITEM, drawn while baitCount is
 * positive. The second is the stack in slot 0 of the items handler. The two are drawn
 * independently, each with its own offset, so either, both or neither may appear.
 */
package com.raltaria.realminingmod.blockentity.render;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Quaternion;
import com.raltaria.realminingmod.Constants;
import com.raltaria.realminingmod.blockentity.FishTrapBlockEntity;
import com.raltaria.realminingmod.blocks.FishTrapBlock;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class FishTrapCustomRenderer implements BlockEntityRenderer<FishTrapBlockEntity>
{
  public FishTrapCustomRenderer(BlockEntityRendererProvider.Context context)
  { }
  
  @Override
  public void m_6922_(FishTrapBlockEntity blockEntity, float partialTicks, PoseStack poseStack, MultiBufferSource mbs, int packedLight, int packedOverlay)
  {
    poseStack.m_85837_(0.5, 0.08, 0.5);
    poseStack.m_85845_(blockEntity.m_58900_().m_61143_(FishTrapBlock.FACING).m_122406_());
    
    // Only the presence of bait matters here: a single bait model is drawn whether baitCount is 1
    // or 10.
    if (blockEntity.baitCount > 0)
    {
      poseStack.m_85836_();
      poseStack.m_85837_(0, -0.1, 0);
      Minecraft.m_91087_().m_91291_()
              .m_115143_(Constants.BAIT_ITEM.m_7968_(), ItemTransforms.TransformType.GROUND, false, poseStack, mbs, packedLight, packedOverlay,
                         Minecraft.m_91087_().m_91291_().m_115103_().m_109394_(Constants.BAIT_ITEM));
      poseStack.m_85849_();
    }
    
    if (!blockEntity.items.getStackInSlot(0).m_41619_())
    {
      poseStack.m_85836_();
      // The caught stack's offset and extra rotation stay inside its own m_85836_/m_85849_ pair,
      // as the bait's offset does, so the two drawings never share these changes.
      poseStack.m_85837_(0, 0, -0.08);
      poseStack.m_85845_(Quaternion.m_175218_(0, -1.58f, 0));
      Minecraft.m_91087_().m_91291_()
              .m_115143_(blockEntity.items.getStackInSlot(0), ItemTransforms.TransformType.GROUND, false, poseStack, mbs, packedLight, packedOverlay,
                         Minecraft.m_91087_().m_91291_().m_115103_().m_109406_(blockEntity.items.getStackInSlot(0)));
      poseStack.m_85849_();
    }
  }
}
