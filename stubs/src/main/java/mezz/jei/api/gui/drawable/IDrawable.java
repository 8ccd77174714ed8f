// Stand-in for JEI's IDrawable: a plain replacement holding only the members this mod calls.
package mezz.jei.api.gui.drawable;

public interface IDrawable {
}
