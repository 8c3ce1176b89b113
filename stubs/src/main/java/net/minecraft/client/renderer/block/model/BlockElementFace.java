// Stand-in for Minecraft's BlockElementFace (not the real game): only what the mod and the host use.
package net.minecraft.client.renderer.block.model;

import net.minecraft.core.Direction;

public class BlockElementFace {
    public final Direction cullForDirection;
    public final int tintIndex;
    public final String texture;
    public final BlockFaceUV uv;

    public BlockElementFace(Direction cullForDirection, int tintIndex, String texture, BlockFaceUV uv) {
        this.cullForDirection = cullForDirection; this.tintIndex = tintIndex; this.texture = texture; this.uv = uv;
    }
}
