// Stand-in for JEI's VanillaTypes (not the real JEI): only the item stack type the mod uses.
package mezz.jei.api.constants;

import mezz.jei.api.ingredients.IIngredientType;
import net.minecraft.world.item.ItemStack;

public final class VanillaTypes {
    public static final IIngredientType<ItemStack> ITEM_STACK = new IIngredientType<>() {};

    private VanillaTypes() {}
}
