// Stand-in for Minecraft's client Minecraft (not the real game): the client singleton with its level, player and recording renderers.
package net.minecraft.client;

import java.util.concurrent.CompletableFuture;
import java.util.function.Function;
import net.minecraft.client.gui.Font;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.event.TextureStitchEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public ClientLevel f_91073_;
    public LocalPlayer player;
    public final ParticleEngine f_91061_ = new ParticleEngine();
    public final Font f_91062_ = new Font();
    private final ItemRenderer itemRenderer = new ItemRenderer();
    private final BlockRenderDispatcher blockRenderer = new BlockRenderDispatcher();
    private final ModelManager modelManager = new ModelManager();
    private final TextureAtlas blockAtlas = new TextureAtlas(TextureAtlas.f_118259_);

    public static Minecraft m_91087_() { return INSTANCE; }

    public ItemRenderer m_91291_() { return itemRenderer; }
    public BlockRenderDispatcher m_91289_() { return blockRenderer; }
    public ModelManager m_91304_() { return modelManager; }

    /** Stand-in: the block atlas, which the loader builds while it fires TextureStitchEvent.Pre. */
    public TextureAtlas blockAtlas() { return blockAtlas; }

    /** Sprite lookup in the block atlas (the only atlas of the stand-in). */
    public Function<ResourceLocation, TextureAtlasSprite> m_91258_(ResourceLocation atlas) { return blockAtlas::getSprite; }

    /**
     * Reloads the resource packs, as F3+T does: the models are baked and the block atlas stitched anew (with
     * TextureStitchEvent.Pre on the mod bus), then the block entity and entity renderers are made again.
     */
    public CompletableFuture<Void> m_91391_() {
        modelManager.reload();
        blockAtlas.reload();
        FMLJavaModLoadingContext.get().getModEventBus().post(new TextureStitchEvent.Pre(blockAtlas));
        BlockEntityRenderers.reload();
        EntityRenderers.reload();
        return CompletableFuture.completedFuture(null);
    }
}
