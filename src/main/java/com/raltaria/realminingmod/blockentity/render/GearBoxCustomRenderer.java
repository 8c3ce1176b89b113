/*
 * Renders a GearBoxBlockEntity as a generated model with one thin textured face per direction.
 * Each face is chosen by whether MechanicalPowerUtils.isAxle finds an axle beside that side.
 * getModel names the current layout with getRawName and hashes that name with hashString. It then
 * looks the hash up in MODELS_CACHE, calling genModel only on a miss. render draws the result with
 * all tint channels at 1. The constructor fills the three static sprites and empties the cache.
 */
package com.raltaria.realminingmod.blockentity.render;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Vector3f;
import com.raltaria.realminingmod.blockentity.GearBoxBlockEntity;
import com.raltaria.realminingmod.blocks.GearBoxBlock;
import com.raltaria.realminingmod.util.mechanical.MechanicalPowerUtils;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.BlockElementFace;
import net.minecraft.client.renderer.block.model.BlockFaceUV;
import net.minecraft.client.renderer.block.model.FaceBakery;
import net.minecraft.client.renderer.block.model.ItemOverrides;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.SimpleBakedModel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.model.SimpleModelState;
import net.minecraftforge.client.model.StandaloneModelConfiguration;

@OnlyIn(Dist.CLIENT)
public class GearBoxCustomRenderer implements BlockEntityRenderer<GearBoxBlockEntity>
{
  /**
   * Keyed by the hashString of getRawName rather than by the name itself, and shared by every
   * renderer instance and every gearbox.
   */
  public final static Int2ObjectMap<BakedModel> MODELS_CACHE = new Int2ObjectOpenHashMap<>();
  /**
   * Sprites are looked up each time the game makes its renderers, at start and after every resource
   * reload, which also empties the cache of models built from the old ones.
   */
  public static TextureAtlasSprite TEXTURE;
  public static TextureAtlasSprite TEXTURE_INPUT;
  public static TextureAtlasSprite TEXTURE_OUTPUT;
  
  public static BakedModel genModel(GearBoxBlockEntity blockEntity)
  {
    // A fresh model is built for each new layout. TEXTURE goes to m_119528_, while each face takes
    // its own sprite from getTextureByDirection.
    SimpleBakedModel.Builder builder = new SimpleBakedModel.Builder(StandaloneModelConfiguration.INSTANCE, ItemOverrides.f_111734_);
    builder.m_119528_(TEXTURE);
    
    // One-pixel-thick face per direction, indexed by Direction ordinal
    float[][] from = new float[][]{{0, 0, 0}, {0, 15, 0}, {0, 0, 0}, {0, 0, 15}, {0, 0, 0}, {15, 0, 0}};
    // For EAST, ordinal 5, the box runs from x 15 to 16 across the full y and z range; for DOWN,
    // ordinal 0, it runs from y 0 to 1. Reordering either array breaks its match with
    // Direction.ordinal().
    float[][] to = new float[][]{{16, 1, 16}, {16, 16, 16}, {16, 16, 1}, {16, 16, 16}, {1, 16, 16}, {16, 16, 16}};
    
    for (Direction direction : Direction.values())
    {
      int ordinal = direction.ordinal();
      
      // The neighbour one step toward the direction is tested for all six directions, the FACING
      // side included.
      boolean axle = MechanicalPowerUtils.isAxle(blockEntity.m_58904_(), blockEntity.m_58899_().m_141952_(direction.m_122436_()), direction);
      
      BakedQuad quad = new FaceBakery()
              .m_111600_(new Vector3f(from[ordinal]), new Vector3f(to[ordinal]),
                         new BlockElementFace(direction, 0, "dummy", new BlockFaceUV(new float[]{0, 0, 16, 16}, 0)),
                         blockEntity.getTextureByDirection(direction, axle), direction, SimpleModelState.IDENTITY, null,
                         true, new ResourceLocation("dummyname"));
      
      // Each quad is stored under its own direction, so the model gets six faces.
      builder.m_119530_(direction, quad);
    }
    
    return builder.m_119533_();
  }
  
  public static BakedModel getModel(GearBoxBlockEntity blockEntity)
  {
    String rawName = getRawName(blockEntity);
    int hashName = hashString(rawName);
    
    // The lambda builds the model from the first block entity that misses on a key. Later block
    // entities with the same hash reuse that model, so genModel runs once per key until the
    // constructor clears the cache.
    return MODELS_CACHE.computeIfAbsent(hashName, (key) -> genModel(blockEntity));
  }
  
  public static String getRawName(GearBoxBlockEntity blockEntity)
  {
    // The name is the FACING value's m_122433_ string and ";(", then that string plus ";" for each
    // other side with an axle, in Direction order, then ")". A box with no axles ends in ";()".
    String name = "";
    
    name += blockEntity.m_58900_().m_61143_(GearBoxBlock.FACING).m_122433_() + ";(";
    
    for (Direction direction : Direction.values())
    {
      if (direction != blockEntity.m_58900_().m_61143_(GearBoxBlock.FACING))
      {
        BlockPos axlePos = blockEntity.m_58899_().m_141952_(direction.m_122436_());
        if (MechanicalPowerUtils.isAxle(blockEntity.m_58904_(), axlePos, direction))
        {
          name += direction.m_122433_() + ";";
        }
      }
    }
    
    name += ")";
    
    return name;
  }
  
  public static int hashString(String string)
  {
    // Uses the same rolling scheme as String.hashCode but is seeded with 7 instead of 0, and
    // overflow simply wraps. For example, "ab" gives 7*31+97 = 314, then 314*31+98 = 9832.
    int hash = 7;
    for (int i = 0; i < string.length(); i++)
    {
      hash = hash * 31 + string.charAt(i);
    }
    return hash;
  }
  
  public GearBoxCustomRenderer(BlockEntityRendererProvider.Context context)
  {
    TEXTURE = Minecraft.m_91087_().m_91258_(TextureAtlas.f_118259_).apply(new ResourceLocation("raltaria:block/wooden_gearbox_side"));
    TEXTURE_INPUT = Minecraft.m_91087_().m_91258_(TextureAtlas.f_118259_).apply(new ResourceLocation("raltaria:block/wooden_gearbox_input"));
    TEXTURE_OUTPUT = Minecraft.m_91087_().m_91258_(TextureAtlas.f_118259_).apply(new ResourceLocation("raltaria:block/wooden_gearbox_output"));
    MODELS_CACHE.clear();
  }
  
  
  @Override
  public void m_6922_(GearBoxBlockEntity blockEntity, float partialTicks, PoseStack poseStack, MultiBufferSource mbs, int packedLight, int packedOverlay)
  {
    Minecraft.m_91087_().m_91289_().m_110937_().m_111067_(poseStack.m_85850_(),
                                                          mbs.m_6299_(ItemBlockRenderTypes.m_109284_(blockEntity.m_58900_(), true)),
                                                          null, getModel(blockEntity), 1, 1, 1, packedLight, packedOverlay);
  }
}
