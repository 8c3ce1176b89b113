// Stand-in for Minecraft's SimpleBakedModel (not the real game): a named list of quads (culled per side, and unculled); a model of an earlier bake is marked.
package net.minecraft.client.resources.model;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.ItemOverrides;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.model.IModelConfiguration;

public class SimpleBakedModel implements BakedModel {
    private final String name;
    private final List<BakedQuad> unculledFaces;
    private final Map<Direction, List<BakedQuad>> culledFaces;
    private final TextureAtlasSprite particleIcon;
    boolean stale;

    SimpleBakedModel(String name, List<BakedQuad> unculledFaces, Map<Direction, List<BakedQuad>> culledFaces, TextureAtlasSprite particleIcon) {
        this.name = name; this.unculledFaces = unculledFaces; this.culledFaces = culledFaces; this.particleIcon = particleIcon;
    }

    /** Stand-in: a model known only by its name (a json model or an item/block model), with no quads. */
    public static SimpleBakedModel named(String name) { return new SimpleBakedModel(name, List.of(), Map.of(), null); }

    @Override public List<BakedQuad> getQuads(BlockState state, Direction side, Random random) {
        return side == null ? unculledFaces : culledFaces.getOrDefault(side, List.of());
    }


    @Override public String toString() { return (stale ? "stale:" : "") + name; }

    public static class Builder {
        private final List<BakedQuad> unculledFaces = new ArrayList<>();
        private final Map<Direction, List<BakedQuad>> culledFaces = new EnumMap<>(Direction.class);
        private TextureAtlasSprite particleIcon;

        /**
         * Both arguments are ignored, unlike Minecraft, where the owner's lighting flags and
         * transforms and the overrides are kept for the built model.
         */
        public Builder(IModelConfiguration owner, ItemOverrides overrides) {}

        public Builder m_119528_(TextureAtlasSprite sprite) { particleIcon = sprite; return this; }

        public Builder m_119530_(Direction side, BakedQuad quad) {
            culledFaces.computeIfAbsent(side, d -> new ArrayList<>()).add(quad);
            return this;
        }


        public BakedModel m_119533_() {
            if (particleIcon == null) throw new RuntimeException("Missing particle!");
            return new SimpleBakedModel("built(particle " + particleIcon + ")", unculledFaces, culledFaces, particleIcon);
        }
    }
}
