/*
 * Draws every slot of a DryingRackBlockEntity's items handler as an item model with the GROUND
 * transform. The slots sit in a two-by-two grid under one shared pose that is turned by the block
 * state's FACING value.
 */
package com.raltaria.realminingmod.blockentity.render;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Quaternion;
import com.raltaria.realminingmod.blockentity.DryingRackBlockEntity;
import com.raltaria.realminingmod.blocks.DryingRackBlock;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.core.Direction;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class DryingRackCustomRenderer implements BlockEntityRenderer<DryingRackBlockEntity>
{
  public DryingRackCustomRenderer(BlockEntityRendererProvider.Context context)
  { }
  
  @Override
  public void m_6922_(DryingRackBlockEntity blockEntity, float partialTicks, PoseStack poseStack, MultiBufferSource mbs, int packedLight, int packedOverlay)
  {
    Direction direction = blockEntity.m_58900_().m_61143_(DryingRackBlock.FACING);
    
    poseStack.m_85837_(0.5 ,0.96, 0.5);
    poseStack.m_85845_(direction.m_122406_());
    poseStack.m_85845_(Quaternion.m_175228_(0, 0, (float)Math.PI));
    
    for (int i = 0; i < blockEntity.items.getSlots(); i++)
    {
      // evenSlot is true for i = 1 and 3, and secondRow is true from i = 2 on. Slots 0 to 3
      // therefore get offsets (0.2, 0.05), (-0.2, 0.05), (0.2, -0.35) and (-0.2, -0.35). A slot
      // past 3 repeats one of these cells.
      boolean evenSlot = (i + 1) % 2 == 0;
      boolean secondRow = i > 1;
      
      poseStack.m_85836_();
      poseStack.m_85837_(0.2 - (evenSlot ? 0.4 : 0), 0.05 - (secondRow ? 0.4 : 0), 0);
      // No m_41619_ check is made here, so empty stacks are passed to the item renderer as well.
      Minecraft.m_91087_().m_91291_()
              .m_115143_(blockEntity.items.getStackInSlot(i), ItemTransforms.TransformType.GROUND, false, poseStack, mbs, packedLight, packedOverlay,
                         Minecraft.m_91087_().m_91291_().m_115103_().m_109406_(blockEntity.items.getStackInSlot(i)));
      poseStack.m_85849_();
    }
  }
}
