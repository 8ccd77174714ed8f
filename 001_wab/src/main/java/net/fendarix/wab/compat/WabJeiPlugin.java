/*
 * Hooks the mod into JEI, which finds this class through @JeiPlugin. registerCategories adds the
 * crushing category first. registerRecipes then reads every recipe of the CRUSHING type from the
 * level's recipe manager and files it under that category's RECIPE_TYPE.
 */
package net.fendarix.wab.compat;

import java.util.List;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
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
        // The recipe list comes from the level held by the Minecraft instance, so a level must be
        // loaded when JEI calls this method.
        RecipeManager manager = Minecraft.m_91087_().f_91073_.m_7465_();
        List<CrusherRecipe> recipes = manager.m_44013_(WabRecipes.CRUSHING.get());

        // Using the category's own RECIPE_TYPE constant is what links these recipes to the
        // category registered above.
        registration.addRecipes(CrusherRecipeCategory.RECIPE_TYPE, recipes);
    }
}
