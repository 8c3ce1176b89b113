// Stand-in for Minecraft's ItemTransforms (not the real game): only the transform types the mod names.
package net.minecraft.client.renderer.block.model;

public class ItemTransforms {
    public enum TransformType { GROUND }
}
