// Stand-in for JEI's Constants (not the real JEI): the vanilla-style gui texture the categories use.
package mezz.jei.config;

import net.minecraft.resources.ResourceLocation;

public final class Constants {
    public static final ResourceLocation RECIPE_GUI_VANILLA = new ResourceLocation("jei", "textures/gui/gui_vanilla.png");

    private Constants() {}
}
