/*
 * Registers the crushing category with JEI and then fills it with every crushing recipe that the
 * client's current level holds, both keyed by CrusherRecipeCategory.RECIPE_TYPE.
 */
package net.fendarix.wab.compat;

import java.util.List;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeManager;
import net.fendarix.wab.WanAncientBeasts;
import net.fendarix.wab.init.world.WabRecipes;
import net.fendarix.wab.recipe.CrusherRecipe;

import org.lwjgl.system.NonnullDefault;

@NonnullDefault
@JeiPlugin
public class WabJeiPlugin implements IModPlugin {

    @Override
    public ResourceLocation getPluginUid() {
        return WanAncientBeasts.resource("jei_plugin");
    }

    @Override
    public void registerCategories(IRecipeCategoryRegistration registration) {
        registration.addRecipeCategories(
                new CrusherRecipeCategory(registration.getJeiHelpers().getGuiHelper())
        );
    }

    @Override
    public void registerRecipes(IRecipeRegistration registration) {
        // Recipes come from the client level, so this depends on JEI calling it while a level is
        // loaded.
        RecipeManager manager = Minecraft.getInstance().level.getRecipeManager();
        List<RecipeHolder<CrusherRecipe>> recipes = manager.getAllRecipesFor(WabRecipes.CRUSHING.get());
        // JEI is given the bare recipes, so each holder is unwrapped to its value; an empty list
        // leaves the category with nothing to show.
        registration.addRecipes(CrusherRecipeCategory.RECIPE_TYPE, recipes.stream().map(RecipeHolder::value).toList());
    }
}
