// Stand-in for JEI's IRecipeCategory: a plain replacement holding only the members this mod calls.
package mezz.jei.api.recipe.category;

public class IRecipeCategory {
}
