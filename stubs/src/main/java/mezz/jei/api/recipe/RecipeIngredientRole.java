// Stand-in for JEI's RecipeIngredientRole: a plain replacement holding only the members this mod calls.
package mezz.jei.api.recipe;

public enum RecipeIngredientRole {
	INPUT,
	OUTPUT
}
