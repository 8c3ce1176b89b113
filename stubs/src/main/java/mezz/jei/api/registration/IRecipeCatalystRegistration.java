// Stand-in for JEI's IRecipeCatalystRegistration (not the real JEI).
package mezz.jei.api.registration;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public interface IRecipeCatalystRegistration {
    void addRecipeCatalyst(ItemStack ingredient, ResourceLocation... recipeCategoryUids);
}
