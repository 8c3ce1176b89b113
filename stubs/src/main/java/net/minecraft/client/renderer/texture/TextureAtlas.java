// Stand-in for Minecraft's TextureAtlas (not the real game): sprites for the textures put into it while it is built.
package net.minecraft.client.renderer.texture;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import net.minecraft.client.renderer.RenderRecorder;
import net.minecraft.resources.ResourceLocation;

public class TextureAtlas {
    public static final ResourceLocation f_118259_ = new ResourceLocation("minecraft", "textures/atlas/blocks.png");
    private final ResourceLocation location;
    private final Set<ResourceLocation> textures = new HashSet<>();
    private final Map<ResourceLocation, TextureAtlasSprite> sprites = new HashMap<>();

    public TextureAtlas(ResourceLocation location) { this.location = location; }

    public ResourceLocation m_118330_() { return location; }

    /** Stand-in: puts a texture into the atlas while it is built; false if it is there already. */
    public boolean add(ResourceLocation texture) { return textures.add(texture); }

    /** Stand-in: empties the atlas to be stitched anew on a resource reload; the sprites it gave out go stale. */
    public void reload() {
        sprites.values().forEach(TextureAtlasSprite::stale);
        sprites.clear();
        textures.clear();
    }

    /**
     * The sprite of that texture; one not put into the atlas, or not at assets/<ns>/textures/<path>.png on the
     * class path, gives a sprite marked missing, and is reported.
     */
    public TextureAtlasSprite getSprite(ResourceLocation name) {
        return sprites.computeIfAbsent(name, n -> {
            String file = "assets/" + n.getNamespace() + "/textures/" + n.getPath() + ".png";
            boolean missing = !textures.contains(n) || TextureAtlas.class.getClassLoader().getResource(file) == null;
            if (missing) RenderRecorder.missing("texture " + file + (textures.contains(n) ? "" : " (not in " + location + ")"));
            return new TextureAtlasSprite(n, missing);
        });
    }
}
