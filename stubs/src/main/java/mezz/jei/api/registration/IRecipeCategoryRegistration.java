// Stand-in for JEI's IRecipeCategoryRegistration: a plain replacement holding only the members this mod calls.
package mezz.jei.api.registration;

public class IRecipeCategoryRegistration {
}
