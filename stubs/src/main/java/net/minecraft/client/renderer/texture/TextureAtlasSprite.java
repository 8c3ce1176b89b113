// Stand-in for Minecraft's TextureAtlasSprite (not the real game): a named sprite; missing ones, and those of an atlas stitched since, are marked.
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.ResourceLocation;

public class TextureAtlasSprite {
    private final ResourceLocation name;
    private final boolean missing;
    private boolean stale;

    public TextureAtlasSprite(ResourceLocation name, boolean missing) { this.name = name; this.missing = missing; }

    public ResourceLocation getName() { return name; }

    /** Stand-in: the atlas was stitched anew, so this sprite's place in it is no longer where it points. */
    void stale() { stale = true; }

    @Override public String toString() { return (stale ? "stale:" : "") + (missing ? "missing:" : "") + name; }
}
