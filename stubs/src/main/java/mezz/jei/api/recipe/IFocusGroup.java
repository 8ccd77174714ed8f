// Stand-in for JEI's IFocusGroup: a plain replacement holding only the members this mod calls.
package mezz.jei.api.recipe;

public interface IFocusGroup {
}
