// Stand-in for Minecraft's BlockEntityRenderers (not the real game): the registry, plus a stand-in render of one block entity.
package net.minecraft.client.renderer.blockentity;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.client.renderer.RenderRecorder;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class BlockEntityRenderers {
    private static final Map<BlockEntityType<?>, BlockEntityRendererProvider<?>> PROVIDERS = new HashMap<>();
    private static final Map<BlockEntityType<?>, BlockEntityRenderer<?>> RENDERERS = new HashMap<>();

    public static <T extends BlockEntity> void m_173590_(BlockEntityType<? extends T> type, BlockEntityRendererProvider<T> provider) {
        PROVIDERS.put(type, provider);
        RENDERERS.remove(type);
    }

    /** Stand-in: the renderers are made anew from their providers on a resource reload, as the game's dispatcher does. */
    public static void reload() { RENDERERS.clear(); }

    /** Stand-in: the renderer for a type, created once from its provider; null if none is registered. */
    @SuppressWarnings("unchecked")
    public static <T extends BlockEntity> BlockEntityRenderer<T> get(BlockEntityType<?> type) {
        BlockEntityRendererProvider<?> provider = PROVIDERS.get(type);
        if (provider == null) return null;
        return (BlockEntityRenderer<T>) RENDERERS.computeIfAbsent(type, t -> provider.create(new BlockEntityRendererProvider.Context()));
    }

    /**
     * Stand-in: renders one block entity as the game does each frame (pose at the block's min corner, full light,
     * no overlay) and returns the lines recorded while it drew (none if its type has no renderer).
     */
    public static List<String> render(BlockEntity be, float partialTick) {
        RenderRecorder.LINES.clear();
        BlockEntityRenderer<BlockEntity> renderer = get(be.getType());
        if (renderer != null) renderer.m_6922_(be, partialTick, new PoseStack(), RenderRecorder.BUFFERS, 15728880, OverlayTexture.f_118083_);
        return RenderRecorder.take();
    }
}
