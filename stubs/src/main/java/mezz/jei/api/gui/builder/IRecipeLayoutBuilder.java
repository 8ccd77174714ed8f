// Stand-in for JEI's IRecipeLayoutBuilder: a plain replacement holding only the members this mod calls.
package mezz.jei.api.gui.builder;

public class IRecipeLayoutBuilder {
}
