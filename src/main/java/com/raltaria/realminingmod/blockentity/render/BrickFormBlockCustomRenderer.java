/*
 * Keeps a per-item colour table read from a JSON file in the game's config folder. It uses the
 * table to tint one shared brick model, drawn once per filled slot of a BrickFormBlockEntity.
 * createColorConfig writes default content only when the file is missing. initColors parses the
 * file into the static config object and fills COLORS_MAP, and it must run before render for any
 * colour to apply, because render falls back to white for items absent from the map. The
 * constructor stores the model in a static field shared by every instance.
 */
package com.raltaria.realminingmod.blockentity.render;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.stream.JsonReader;
import com.mojang.blaze3d.vertex.PoseStack;
import com.raltaria.realminingmod.Constants;
import com.raltaria.realminingmod.blockentity.BrickFormBlockEntity;

import java.io.FileReader;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.loading.FMLPaths;
import net.minecraftforge.registries.ForgeRegistries;

@OnlyIn(Dist.CLIENT)
public class BrickFormBlockCustomRenderer implements BlockEntityRenderer<BrickFormBlockEntity>
{
  /**
   * Keys are full item ids as produced by compose. Values are packed colours whose low three bytes
   * are red, green and blue.
   */
  public static Map<ResourceLocation, Integer> COLORS_MAP = new HashMap<>();
  public static JsonObject config;
  public static BakedModel model;
  
  /**
   * Adds the minecraft namespace when none is given: "stone" and ":stone" both become
   * "minecraft:stone", while "mod:stone" is returned unchanged.
   */
  public static String compose(String string)
  {
    if (!string.contains(":"))
      string = "minecraft:".concat(string);
    else if (string.startsWith(":"))
      string =  "minecraft".concat(string);
    
    return string;
  }
  
  public static void createColorConfig()
  {
    Path file = getPathToConfig();
    
    // An existing file is left untouched, so a user's edits survive. An IOException is only
    // printed, never passed on to the caller.
    if (Files.notExists(file))
    {
      try
      {
        Files.createFile(file);
        Files.writeString(file, Constants.DEFAULT_CONFIG_CONTENT);
      } catch (IOException e)
      {
        e.printStackTrace();
      }
    }
  }
  
  public static Path getPathToConfig()
  {
    return Path.of(FMLPaths.CONFIGDIR.get().toString(), "raltaria-colors.json");
  }
  
  public static void initColors()
  {
    try
    {
      // The file is read only on the first call. Later calls reuse config and walk the same
      // entries again, and putIfAbsent keeps the first colour stored for each item.
      if (config == null)
      {
        Path file = getPathToConfig();
        try (JsonReader reader = new JsonReader(new FileReader(file.toString())))
        {
          config = JsonParser.parseReader(reader).getAsJsonObject();
        }
      }
      
      config.entrySet().forEach(entry ->
                                {
                                  int color = 0;
                                  try
                                  {
                                    // A number is used as is. A string such as "0x8800FF", or
                                    // "0xFF8800FF" with an alpha byte, fails here and is decoded
                                    // below; any other string keeps colour 0.
                                    color = entry.getValue().getAsInt();
                                  } catch (NumberFormatException exception)
                                  {
                                    String value = entry.getValue().getAsString();
                                    
                                    if (value.contains("0x") || value.contains("0X"))
                                    {
                                      // Long.decode accepts "0xFF8800FF", which is too large for
                                      // an int. intValue keeps its low 32 bits, giving a negative
                                      // int whose colour bytes are unchanged.
                                      color = Long.decode(value).intValue();
                                    } else
                                    {
                                      exception.printStackTrace();
                                    }
                                  }
                                  
                                  ResourceLocation location = new ResourceLocation(compose(entry.getKey()));
                                  
                                  // An unknown item ends the whole forEach with a RuntimeException
                                  // that the IOException handler does not catch. Entries handled
                                  // before it stay in COLORS_MAP.
                                  if (!ForgeRegistries.ITEMS.containsKey(location))
                                  {
                                    throw new RuntimeException(
                                            String.join(" ", "Item", location.toString(), "wasn't found and color", Integer.toString(color),
                                                        "wasn't set"));
                                  }
                                  
                                  COLORS_MAP.putIfAbsent(location, color);
                                });
    } catch (IOException e)
    {
      e.printStackTrace();
    }
  }
  
  public BrickFormBlockCustomRenderer(BlockEntityRendererProvider.Context context)
  {
    model = Minecraft.m_91087_().m_91304_().getModel(new ResourceLocation("raltaria:block/brick"));
  }
  
  @Override
  public void m_6922_(BrickFormBlockEntity blockEntity, float partialTicks, PoseStack poseStack, MultiBufferSource mbs, int packedLight, int packedOverlay)
  {
    poseStack.m_85841_(0.65F, 0.8F, 1.f);
    poseStack.m_85837_(0.6, 0.01, 0);
    
    for (int i = 0; i < blockEntity.items.getSlots(); i++)
    {
      if (!blockEntity.items.getStackInSlot(i).m_41619_())
      {
        poseStack.m_85836_();
        
        // Each filled slot shifts by -0.65 per index from the shared start: slot 0 sits at 0, slot
        // 1 at -0.65 and slot 2 at -1.3. An empty slot therefore still keeps its place in the row.
        poseStack.m_85837_(-0.65 * i, 0, 0);
        
        // Items with no entry in COLORS_MAP get 0xFFFFFFFF, which yields 1.0 for every channel
        // below, so the brick is drawn untinted.
        int color = COLORS_MAP.getOrDefault(blockEntity.items.getStackInSlot(i).m_41720_().getRegistryName(), 0xFFFFFFFF);
        
        // The top byte is ignored. For 0x8800FF, red is 0x88/255 ≈ 0.53, green is 0 and blue is
        // 1.0.
        float red = ((color >> 16) & 0xFF) / 255.f;
        float green = ((color >> 8) & 0xFF) / 255.f;
        float blue = (color & 0xFF) / 255.f;
        
        Minecraft.m_91087_().m_91289_().m_110937_().m_111067_(poseStack.m_85850_(), mbs.m_6299_(
                ItemBlockRenderTypes.m_109284_(blockEntity.m_58900_(), true)), null, model, red, green, blue, packedLight, packedOverlay);
        
        poseStack.m_85849_();
      }
    }
  }
}
