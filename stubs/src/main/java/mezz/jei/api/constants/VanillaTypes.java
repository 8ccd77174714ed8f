// Stand-in for JEI's VanillaTypes: a plain replacement holding only the members this mod calls.
package mezz.jei.api.constants;

public class VanillaTypes {
}
