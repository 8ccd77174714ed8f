// Stand-in for JEI's JeiPlugin: a plain replacement holding only the members this mod calls.
package mezz.jei.api;

public class JeiPlugin {
}
