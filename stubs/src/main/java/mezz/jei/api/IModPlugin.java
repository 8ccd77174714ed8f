// Stand-in for JEI's IModPlugin: a plain replacement holding only the members this mod calls.
package mezz.jei.api;

public class IModPlugin {
}
