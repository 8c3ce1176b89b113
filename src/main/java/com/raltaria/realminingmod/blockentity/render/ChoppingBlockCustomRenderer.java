/*
 * Draws only the stack in slot 0 of a ChoppingBlockEntity's items handler, passing it to the
 * game's item renderer with the GROUND transform. Nothing is drawn when m_41619_ is true for that
 * stack.
 */
package com.raltaria.realminingmod.blockentity.render;

import com.mojang.blaze3d.vertex.PoseStack;
import com.raltaria.realminingmod.blockentity.ChoppingBlockEntity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class ChoppingBlockCustomRenderer implements BlockEntityRenderer<ChoppingBlockEntity>
{
  public ChoppingBlockCustomRenderer(BlockEntityRendererProvider.Context context)
  { }
  
  @Override
  public void m_6922_(ChoppingBlockEntity blockEntity, float partialTicks, PoseStack poseStack, MultiBufferSource mbs, int packedLight, int packedOverlay)
  {
    ItemStack stack = blockEntity.items.getStackInSlot(0);
    
    if (!stack.m_41619_())
    {
      // These pose calls run only when there is a stack to draw, so an empty block leaves the
      // given pose untouched. They need no m_85836_/m_85849_ pair because nothing else is drawn
      // afterwards.
      poseStack.m_85837_(0.5, 0.25, 0.5);
      poseStack.m_85841_(2, 2, 2);
      
      Minecraft.m_91087_().m_91291_()
              .m_115143_(stack, ItemTransforms.TransformType.GROUND, false, poseStack, mbs, packedLight, packedOverlay,
                         Minecraft.m_91087_().m_91291_().m_115103_().m_109406_(stack));
    }
  }
}
