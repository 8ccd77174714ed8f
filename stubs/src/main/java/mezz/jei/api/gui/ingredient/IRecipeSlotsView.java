// Stand-in for JEI's IRecipeSlotsView: a plain replacement holding only the members this mod calls.
package mezz.jei.api.gui.ingredient;

public interface IRecipeSlotsView {
}
