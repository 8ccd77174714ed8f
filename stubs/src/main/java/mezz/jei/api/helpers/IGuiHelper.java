// Stand-in for JEI's IGuiHelper: a plain replacement holding only the members this mod calls.
package mezz.jei.api.helpers;

public class IGuiHelper {
}
