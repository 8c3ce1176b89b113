// Stand-in for Minecraft's BlockElementRotation (not the real game): only the type, which the mod passes as null.
package net.minecraft.client.renderer.block.model;

public class BlockElementRotation {
}
