// Stand-in for Minecraft's BlockFaceUV (not the real game): only what the mod and the host use.
package net.minecraft.client.renderer.block.model;

public class BlockFaceUV {
    public float[] uvs;
    public final int rotation;

    public BlockFaceUV(float[] uvs, int rotation) { this.uvs = uvs; this.rotation = rotation; }
}
