// Stand-in for Minecraft's EntityRenderers (not the real game): the registry, plus a stand-in render of one entity.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.client.renderer.RenderRecorder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

public class EntityRenderers {
    private static final Map<EntityType<?>, EntityRendererProvider<?>> PROVIDERS = new HashMap<>();
    private static final Map<EntityType<?>, EntityRenderer<?>> RENDERERS = new HashMap<>();

    public static <T extends Entity> void m_174036_(EntityType<? extends T> type, EntityRendererProvider<T> provider) {
        PROVIDERS.put(type, provider);
        RENDERERS.remove(type);
    }

    /** Stand-in: the renderers are made anew from their providers on a resource reload, as the game's dispatcher does. */
    public static void reload() { RENDERERS.clear(); }

    /** Stand-in: the renderer for a type, created once from its provider; null if none is registered. */
    @SuppressWarnings("unchecked")
    public static <T extends Entity> EntityRenderer<T> get(EntityType<?> type) {
        EntityRendererProvider<?> provider = PROVIDERS.get(type);
        if (provider == null) return null;
        return (EntityRenderer<T>) RENDERERS.computeIfAbsent(type, t -> provider.create(new EntityRendererProvider.Context()));
    }

    /**
     * Stand-in: renders one entity with the pose at its position (so recorded translations are world positions),
     * full light; returns the lines recorded while it drew (none if its type has no renderer).
     */
    public static List<String> render(Entity entity, float partialTick) {
        RenderRecorder.LINES.clear();
        EntityRenderer<Entity> renderer = get(entity.getType());
        if (renderer != null) {
            PoseStack pose = new PoseStack();
            pose.m_85837_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
            renderer.m_7392_(entity, 0f, partialTick, pose, RenderRecorder.BUFFERS, 15728880);
        }
        return RenderRecorder.take();
    }
}
