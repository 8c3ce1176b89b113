// Stand-in for Minecraft's FluidTags (not the real game): the fluid tags the mod and the host use.
package net.minecraft.tags;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.material.Fluid;

public final class FluidTags {
    public static final TagKey<Fluid> f_13131_ = create("water");

    public static TagKey<Fluid> create(ResourceLocation name) { return TagKey.create(Registry.FLUID_REGISTRY, name); }
    private static TagKey<Fluid> create(String name) { return create(new ResourceLocation(name)); }
}
