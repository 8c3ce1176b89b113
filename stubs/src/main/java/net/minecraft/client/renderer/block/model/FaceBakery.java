// Stand-in for Minecraft's FaceBakery (not the real game): a quad keeps its face, sprite, tint index and shade; no vertices are baked.
package net.minecraft.client.renderer.block.model;

import com.mojang.math.Vector3f;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.ModelState;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;

public class FaceBakery {
    public BakedQuad m_111600_(Vector3f from, Vector3f to, BlockElementFace face, TextureAtlasSprite sprite, Direction direction,
                               ModelState state, BlockElementRotation rotation, boolean shade, ResourceLocation modelName) {
        return new BakedQuad(new int[0], face.tintIndex, direction, sprite, shade);
    }
}
