// Stand-in for JEI's IIngredientType: a plain replacement holding only the members this mod calls.
package mezz.jei.api.ingredients;

public interface IIngredientType<T> {
	Class<? extends T> getIngredientClass();
}
