// Stand-in for Minecraft's ItemOverrides (not the real game): no per-stack overrides.
package net.minecraft.client.renderer.block.model;

public class ItemOverrides {
    public static final ItemOverrides f_111734_ = new ItemOverrides();

    protected ItemOverrides() {}
}
