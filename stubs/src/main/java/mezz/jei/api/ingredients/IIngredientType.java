// Stand-in for JEI's IIngredientType (not the real JEI): the kind of an ingredient.
package mezz.jei.api.ingredients;

public interface IIngredientType<T> {
}
