// Stand-in for Minecraft's Fluids (not the real game): only what the mod and the host use.
package net.minecraft.world.level.material;

import java.util.List;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.FluidTags;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Only empty and the two water fluids exist, unlike the game, which also registers lava.
 */
public class Fluids {
    public static final Fluid EMPTY = register("empty", new EmptyFluid());
    public static final FlowingFluid f_76192_ = register("flowing_water", new WaterFluid.Flowing());
    public static final FlowingFluid f_76193_ = register("water", new WaterFluid.Source());

    static {
        FluidTags.f_13131_.values.addAll(List.of(f_76192_.getRegistryName(), f_76193_.getRegistryName()));
    }

    private static <T extends Fluid> T register(String name, T fluid) {
        fluid.setRegistryName(new ResourceLocation("minecraft", name));
        ForgeRegistries.FLUIDS.register(fluid);
        return fluid;
    }
}
