// Stand-in for Forge's ForgeHooksClient (not the real Forge): only what the mod uses.
package net.minecraftforge.client;

import net.minecraft.client.renderer.RenderType;

public class ForgeHooksClient {
    public static void setRenderType(RenderType type) { }
}
