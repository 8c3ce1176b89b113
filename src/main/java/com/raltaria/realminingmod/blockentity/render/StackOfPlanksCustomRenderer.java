/*
 * Draws a StackOfPlanksBlockEntity as planksCount copies of one plank model, chosen by the wood
 * type of its StackOfPlanksBlock. The planks are laid eight to a row, and rows stack upward. The
 * constructor fills the static MODELS_CACHE with one model per wood type from VanillaWoodTypes.
 * render only reads from that map and never changes it.
 */
package com.raltaria.realminingmod.blockentity.render;

import com.mojang.blaze3d.vertex.PoseStack;
import com.raltaria.realminingmod.blockentity.StackOfPlanksBlockEntity;
import com.raltaria.realminingmod.blocks.StackOfPlanksBlock;
import com.raltaria.realminingmod.util.VanillaWoodTypes;

import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.properties.WoodType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class StackOfPlanksCustomRenderer implements BlockEntityRenderer<StackOfPlanksBlockEntity>
{
  /**
   * Built each time the game makes its renderers, at start and after every resource reload, from
   * VanillaWoodTypes, which holds the only wood types with a model here. A duplicate wood type
   * makes toMap throw.
   */
  public static Map<WoodType, BakedModel> MODELS_CACHE;
  
  public StackOfPlanksCustomRenderer(BlockEntityRendererProvider.Context context)
  {
    MODELS_CACHE = VanillaWoodTypes.values()
            .collect(Collectors.toMap(Function.identity(),
                                      (key) -> Minecraft.m_91087_().m_91304_()
                                              .getModel(new ResourceLocation("raltaria:block/" + key.m_61846_() + "_plank"))));
  }
  
  
  @Override
  public void m_6922_(StackOfPlanksBlockEntity blockEntity, float partialTicks, PoseStack poseStack, MultiBufferSource mbs, int packedLight, int packedOverlay)
  {
    // A block entity whose block is not a StackOfPlanksBlock draws nothing. The pattern binding
    // supplies the woodType used for the model lookup.
    if (blockEntity.m_58900_().m_60734_() instanceof StackOfPlanksBlock block)
    {
      // A planksCount of zero or less draws nothing.
      for (int i = 0; i < blockEntity.planksCount; i++)
      {
        poseStack.m_85836_();
        // Eight planks fill a row, each 0.125 further along the third offset, so a row spans 8 ×
        // 0.125 = 1.0. For example, plank 10 lands in row 1, position 2, at offset (0, 0.125,
        // 0.25).
        int row = i / 8;
        int pos = i % 8;
        poseStack.m_85837_(0.0, row * 0.125, pos * 0.125);
        Minecraft.m_91087_().m_91289_().m_110937_().m_111067_(poseStack.m_85850_(),
                                                              mbs.m_6299_(ItemBlockRenderTypes.m_109284_(blockEntity.m_58900_(), true)),
                                                              null, MODELS_CACHE.get(block.woodType), 1, 1, 1, packedLight, packedOverlay);
        poseStack.m_85849_();
      }
    }
  }
}
