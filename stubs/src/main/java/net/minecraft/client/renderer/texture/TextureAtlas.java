// Stand-in for Minecraft's TextureAtlas (not the real game): sprites found at assets/<ns>/textures/<path>.png on the class path.
package net.minecraft.client.renderer.texture;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.renderer.RenderRecorder;
import net.minecraft.resources.ResourceLocation;

public class TextureAtlas {
    public static final ResourceLocation f_118259_ = new ResourceLocation("minecraft", "textures/atlas/blocks.png");
    private final ResourceLocation location;
    private final Map<ResourceLocation, TextureAtlasSprite> sprites = new HashMap<>();

    public TextureAtlas(ResourceLocation location) { this.location = location; }

    /** The sprite of that texture; a texture not on the class path gives a sprite marked missing, and is reported. */
    public TextureAtlasSprite getSprite(ResourceLocation name) {
        return sprites.computeIfAbsent(name, n -> {
            String file = "assets/" + n.getNamespace() + "/textures/" + n.getPath() + ".png";
            boolean missing = TextureAtlas.class.getClassLoader().getResource(file) == null;
            if (missing) RenderRecorder.missing("texture " + file);
            return new TextureAtlasSprite(n, missing);
        });
    }
}
