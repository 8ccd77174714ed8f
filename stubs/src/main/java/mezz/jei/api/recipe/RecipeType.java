// Stand-in for JEI's RecipeType: a plain replacement holding only the members this mod calls.
package mezz.jei.api.recipe;

public class RecipeType {
}
