// Stand-in for JEI's IRecipeRegistration (not the real JEI).
package mezz.jei.api.registration;

import java.util.Collection;
import net.minecraft.resources.ResourceLocation;

public interface IRecipeRegistration {
    void addRecipes(Collection<?> recipes, ResourceLocation recipeCategoryUid);
}
