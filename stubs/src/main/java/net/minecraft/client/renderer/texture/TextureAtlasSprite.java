// Stand-in for Minecraft's TextureAtlasSprite (not the real game): a named sprite; missing ones are marked.
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.ResourceLocation;

public class TextureAtlasSprite {
    private final ResourceLocation name;
    private final boolean missing;

    public TextureAtlasSprite(ResourceLocation name, boolean missing) { this.name = name; this.missing = missing; }

    public ResourceLocation getName() { return name; }

    @Override public String toString() { return missing ? "missing:" + name : name.toString(); }
}
