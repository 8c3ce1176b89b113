// Stand-in for Minecraft's ParticleEngine (not the real game): makes particles through the registered providers and ticks them.
package net.minecraft.client.particle;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderRecorder;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceLocation;

/**
 * Here a created particle joins the live list at once and the list has no cap. The game queues new
 * particles until the next tick and caps each render type's queue.
 */
public class ParticleEngine {
    /** Stand-in: the live particles, oldest first. */
    public final List<Particle> particles = new ArrayList<>();
    private final Map<ParticleType<?>, ParticleProvider<?>> providers = new HashMap<>();
    private final TextureAtlas atlas = new TextureAtlas(new ResourceLocation("minecraft", "textures/atlas/particles.png"));

    /** Builds the provider from the type's sprites, listed in assets/<ns>/particles/<name>.json (textures at textures/particle/...). */
    public <T extends ParticleOptions> void m_107378_(ParticleType<T> type, SpriteParticleRegistration<T> registration) {
        // Sprites are read here at registration, where the game fills the sprite set on each
        // resource reload.
        providers.put(type, registration.create(new MutableSpriteSet(sprites(type.getRegistryName()))));
    }

    /** Makes a particle through the provider of the options' type and adds it; null if none is registered or the provider gives none. */
    @Nullable
    @SuppressWarnings("unchecked")
    public Particle createParticle(ParticleOptions options, double x, double y, double z, double xd, double yd, double zd) {
        ParticleProvider<ParticleOptions> provider = (ParticleProvider<ParticleOptions>) providers.get(options.m_6012_());
        if (provider == null) return null;
        Particle particle = provider.m_6966_(options, Minecraft.m_91087_().f_91073_, x, y, z, xd, yd, zd);
        if (particle != null) particles.add(particle);
        return particle;
    }

    public void tick() {
        for (Particle particle : new ArrayList<>(particles)) particle.m_5989_();
        particles.removeIf(p -> !p.m_107276_());
    }

    private List<TextureAtlasSprite> sprites(ResourceLocation name) {
        List<TextureAtlasSprite> sprites = new ArrayList<>();
        String file = name == null ? null : "assets/" + name.getNamespace() + "/particles/" + name.getPath() + ".json";
        InputStream in = file == null ? null : ParticleEngine.class.getClassLoader().getResourceAsStream(file);
        if (in == null) {
            RenderRecorder.missing("particle definition " + (file == null ? "of an unregistered type" : file));
        } else {
            try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                for (JsonElement texture : JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("textures")) {
                    ResourceLocation id = new ResourceLocation(texture.getAsString());
                    ResourceLocation sprite = new ResourceLocation(id.getNamespace(), "particle/" + id.getPath());
                    atlas.add(sprite); // the particle atlas is built from the textures the definitions name
                    sprites.add(atlas.getSprite(sprite));
                }
            } catch (Exception e) {
                RenderRecorder.missing("particle definition " + file + " (unreadable: " + e + ")");
            }
        }
        if (sprites.isEmpty()) sprites.add(new TextureAtlasSprite(new ResourceLocation("minecraft", "missingno"), true));
        return sprites;
    }

    @FunctionalInterface
    public interface SpriteParticleRegistration<T extends ParticleOptions> {
        ParticleProvider<T> create(SpriteSet sprites);
    }

    static class MutableSpriteSet implements SpriteSet {
        private final List<TextureAtlasSprite> sprites;

        MutableSpriteSet(List<TextureAtlasSprite> sprites) { this.sprites = sprites; }

        @Override public TextureAtlasSprite m_5819_(int age, int lifetime) {
            // The index is clamped to the last sprite, and a lifetime of zero gives the first. The
            // game's set divides unguarded, so age 6 of lifetime 4 with 3 sprites gives 6*2/4 = 3,
            // clamped here to 2.
            return sprites.get(lifetime <= 0 ? 0 : Math.min(sprites.size() - 1, age * (sprites.size() - 1) / lifetime));
        }
    }
}
