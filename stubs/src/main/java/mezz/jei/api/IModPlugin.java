// Stand-in for JEI's IModPlugin: a plain replacement holding only the members this mod calls.
package mezz.jei.api;

import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;

import net.minecraft.resources.ResourceLocation;

public interface IModPlugin {
	ResourceLocation getPluginUid();

	default void registerCategories(IRecipeCategoryRegistration registration) {
	}

	default void registerRecipes(IRecipeRegistration registration) {
	}
}
