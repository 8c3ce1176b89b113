// Stand-in for JEI's IRecipeSlotsView (not the real JEI): the laid-out slots handed to draw().
package mezz.jei.api.gui.ingredient;

public interface IRecipeSlotsView {}
