// Stand-in for Forge's ForgeModelBakery (not the real Forge): the models that mods add for the game to load and bake.
package net.minecraftforge.client.model;

import java.util.HashSet;
import java.util.Set;
import net.minecraft.resources.ResourceLocation;

public class ForgeModelBakery {
    private static final Set<ResourceLocation> SPECIAL_MODELS = new HashSet<>();

    /** Has the game load and bake that model, which no block or item names; called during ModelRegistryEvent. */
    public static void addSpecialModel(ResourceLocation rl) { SPECIAL_MODELS.add(rl); }

    /** Stand-in: whether a mod added that model. */
    public static boolean isSpecialModel(ResourceLocation rl) { return SPECIAL_MODELS.contains(rl); }
}
