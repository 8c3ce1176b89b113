// Stand-in for Minecraft's Recipe (not the real game): only what the mod and the host use.
package net.minecraft.world.item.crafting;

import net.minecraft.core.NonNullList;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public interface Recipe<C extends Container> {
    boolean m_5818_(C container, Level level);

    ItemStack m_5874_(C container);

    boolean m_8004_(int width, int height);

    ItemStack m_8043_();

    /** What stays in each slot after crafting: nothing, in the stand-in (no vanilla item leaves a remainder here). */
    default NonNullList<ItemStack> m_7457_(C container) { return NonNullList.m_122780_(container.m_6643_(), ItemStack.f_41583_); }

    default NonNullList<Ingredient> m_7527_() { return NonNullList.m_122779_(); }

    default boolean m_5598_() { return false; }

    default String m_6076_() { return ""; }

    ResourceLocation m_6423_();

    RecipeSerializer<?> m_7707_();

    RecipeType<?> m_6671_();
}
