// Stand-in for JEI's runtime (not the real JEI): runs plugins' registration, then lays out and draws each recipe, recording it.
package mezz.jei.startup;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import mezz.jei.api.IModPlugin;
import mezz.jei.api.gui.builder.IRecipeSlotBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.drawable.IDrawableAnimated;
import mezz.jei.api.gui.drawable.IDrawableBuilder;
import mezz.jei.api.gui.drawable.IDrawableStatic;
import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.helpers.IJeiHelpers;
import mezz.jei.api.ingredients.IIngredientType;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;
import net.minecraft.client.renderer.RenderRecorder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;

public final class JeiStarter implements IRecipeCategoryRegistration, IRecipeRegistration, IRecipeCatalystRegistration, IJeiHelpers, IGuiHelper {
    /** A laid-out slot: role, position, the stacks it cycles through, its name. */
    public static final class Slot implements IRecipeSlotBuilder {
        public final RecipeIngredientRole role;
        public final int x, y;
        public final List<ItemStack> stacks = new ArrayList<>();
        public String name;

        Slot(RecipeIngredientRole role, int x, int y) { this.role = role; this.x = x; this.y = y; }
        public IRecipeSlotBuilder addIngredients(Ingredient ingredient) { stacks.addAll(Arrays.asList(ingredient.m_43908_())); return this; }
        public IRecipeSlotBuilder addItemStack(ItemStack stack) { stacks.add(stack); return this; }
        public IRecipeSlotBuilder setSlotName(String slotName) { name = slotName; return this; }
        public String toString() { return role + " (" + x + "," + y + ") " + name + ": " + String.join(", ", stacks.stream().map(JeiStarter::item).toList()); }
    }

    /** One recipe as shown: its slots, and what draw() drew (drawables and text, in order). */
    public record Shown(List<Slot> slots, List<String> drawn) {}

    public final Map<ResourceLocation, IRecipeCategory<?>> categories = new LinkedHashMap<>();
    public final Map<ResourceLocation, List<ItemStack>> catalysts = new LinkedHashMap<>();
    public final Map<ResourceLocation, List<Object>> recipes = new LinkedHashMap<>();

    /** Runs each plugin's registration in JEI's order: categories, recipes, catalysts. */
    public static JeiStarter start(IModPlugin... plugins) {
        JeiStarter jei = new JeiStarter();
        for (IModPlugin p : plugins) p.registerCategories(jei);
        for (IModPlugin p : plugins) p.registerRecipes(jei);
        for (IModPlugin p : plugins) p.registerRecipeCatalysts(jei);
        return jei;
    }

    public void addRecipeCategories(IRecipeCategory<?>... recipeCategories) {
        for (IRecipeCategory<?> c : recipeCategories) {
            categories.put(c.getUid(), c);
            catalysts.put(c.getUid(), new ArrayList<>());
            recipes.put(c.getUid(), new ArrayList<>());
        }
    }

    /** A recipe that is not of the category's recipe class is refused. */
    public void addRecipes(Collection<?> list, ResourceLocation uid) {
        for (Object r : list) {
            if (!categories.get(uid).getRecipeClass().isInstance(r)) throw new IllegalArgumentException(r + " is not a recipe of " + uid);
            recipes.get(uid).add(r);
        }
    }

    public void addRecipeCatalyst(ItemStack ingredient, ResourceLocation... uids) {
        for (ResourceLocation uid : uids) catalysts.get(uid).add(ingredient);
    }

    public IJeiHelpers getJeiHelpers() { return this; }
    public IGuiHelper getGuiHelper() { return this; }

    /** Lays out one recipe through setRecipe and draws it through draw(), recording both. */
    @SuppressWarnings("unchecked")
    public <T> Shown show(IRecipeCategory<T> category, Object recipe) {
        List<Slot> slots = new ArrayList<>();
        // Unlike JEI, which passes the viewer's focuses and the cursor position, this stub gives
        // every layout an empty focus group and every draw a cursor at 0, 0.
        category.setRecipe((role, x, y) -> { Slot s = new Slot(role, x, y); slots.add(s); return s; }, (T) recipe, new IFocusGroup() {});
        return new Shown(slots, record(ps -> category.draw((T) recipe, new IRecipeSlotsView() {}, ps, 0, 0)));
    }

    /** What drawing records into RenderRecorder, taken out of it. */
    private static List<String> record(Consumer<PoseStack> draw) {
        int start = RenderRecorder.LINES.size();
        draw.accept(new PoseStack());
        List<String> drawn = RenderRecorder.LINES.subList(start, RenderRecorder.LINES.size()), out = new ArrayList<>(drawn);
        drawn.clear();
        return out;
    }

    /** Each category: uid, title, background, icon, catalysts, and each recipe's slots and drawing. */
    public List<String> describe() {
        List<String> out = new ArrayList<>();
        for (IRecipeCategory<?> c : categories.values()) {
            IDrawable bg = c.getBackground();
            out.add("category " + c.getUid() + " \"" + c.getTitle().getString() + "\" (" + c.getRecipeClass().getSimpleName() + ")");
            out.add("  background " + bg.getWidth() + "x" + bg.getHeight() + ": " + String.join("; ", record(ps -> bg.draw(ps, 0, 0))));
            out.add("  icon: " + String.join("; ", record(ps -> c.getIcon().draw(ps, 0, 0))));
            out.add("  catalysts: " + String.join(", ", catalysts.get(c.getUid()).stream().map(JeiStarter::item).toList()));
            out.add("  recipes: " + recipes.get(c.getUid()).size());
            for (Object r : recipes.get(c.getUid())) {
                Shown s = show(c, r);
                out.add("  recipe " + ((Recipe<?>) r).m_6423_());
                for (Slot slot : s.slots()) out.add("    slot " + slot);
                for (String d : s.drawn()) out.add("    draw " + d);
            }
        }
        return out;
    }

    static String item(ItemStack s) { return s.m_41720_().getRegistryName() + " x" + s.m_41613_(); }

    // ---- drawables: each records what it draws and where ----

    public IDrawableBuilder drawableBuilder(ResourceLocation texture, int u, int v, int width, int height) {
        return new IDrawableBuilder() {
            int top, bottom, left, right;
            public IDrawableBuilder addPadding(int t, int b, int l, int r) { top = t; bottom = b; left = l; right = r; return this; }
            public IDrawableStatic build() { return new Tex(texture, u, v, width, height, top, bottom, left, right); }
            public IDrawableAnimated buildAnimated(int ticks, IDrawableAnimated.StartDirection dir, boolean inverted) { return new Anim(build(), ticks, dir, inverted); }
        };
    }

    public IDrawableStatic createDrawable(ResourceLocation texture, int u, int v, int width, int height) {
        return new Tex(texture, u, v, width, height, 0, 0, 0, 0);
    }

    public <V> IDrawable createDrawableIngredient(IIngredientType<V> type, V ingredient) {
        return new IDrawable() {
            public int getWidth() { return 16; }
            public int getHeight() { return 16; }
            // This stub ignores the ingredient type and casts every ingredient to ItemStack,
            // whereas JEI renders each ingredient according to its type.
            public void draw(PoseStack ps, int x, int y) { RenderRecorder.record("item " + item((ItemStack) ingredient) + " at " + x + "," + y); }
        };
    }

    record Tex(ResourceLocation texture, int u, int v, int w, int h, int top, int bottom, int left, int right) implements IDrawableStatic {
        public int getWidth() { return w + left + right; }
        public int getHeight() { return h + top + bottom; }
        public void draw(PoseStack ps, int x, int y) {
            // JEI's own textures ship in its jar, which the stand-in lacks; any other must be on the class path.
            String file = "assets/" + texture.getNamespace() + "/" + texture.getPath();
            if (!texture.getNamespace().equals("jei") && JeiStarter.class.getClassLoader().getResource(file) == null) RenderRecorder.missing("texture " + file);
            RenderRecorder.record("texture " + texture + " uv " + u + "," + v + " size " + w + "x" + h + " at " + (x + left) + "," + (y + top));
        }
    }

    record Anim(IDrawableStatic base, int ticks, IDrawableAnimated.StartDirection dir, boolean inverted) implements IDrawableAnimated {
        public int getWidth() { return base.getWidth(); }
        public int getHeight() { return base.getHeight(); }
        public void draw(PoseStack ps, int x, int y) {
            RenderRecorder.record("animated (" + ticks + " ticks from " + dir + (inverted ? ", inverted" : "") + ") " + String.join("; ", record(p -> base.draw(p, x, y))));
        }
    }
}
