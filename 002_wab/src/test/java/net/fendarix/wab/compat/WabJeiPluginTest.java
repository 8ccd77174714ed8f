/*
 * Checks that the JEI plugin registered the crushing category and passed it the crusher recipes
 * loaded from the mod's data, reading what the loader recorded of the JEI registration.
 */
package net.fendarix.wab.compat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import mezz.jei.api.recipe.category.IRecipeCategory;
import net.fendarix.wab.LoadedMod;
import net.fendarix.wab.recipe.CrusherRecipe;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.SingleRecipeInput;
import net.neoforged.fml.loading.StandInLoader;

class WabJeiPluginTest {
	@BeforeAll
	static void load() throws Exception {
		LoadedMod.load();
	}

	/** The data run's crushing recipes, which the client level's recipe manager hands to JEI. */
	@Test
	void theCrushingCategoryShowsTheCrushingRecipesOfTheData() {
		// Exactly one category must be registered, and it must be the crushing one.
		assertEquals(List.of(CrusherRecipeCategory.RECIPE_TYPE), StandInLoader.jei.categories.stream().map(IRecipeCategory::getRecipeType).toList());
		List<Object> recipes = StandInLoader.jei.recipes.get(CrusherRecipeCategory.RECIPE_TYPE);
		// Among the recorded recipes, the one whose input matches an iron sword must give exactly
		// two iron ingots.
		CrusherRecipe recipe = (CrusherRecipe) recipes.stream().filter(r -> ((CrusherRecipe) r).matches(new SingleRecipeInput(new ItemStack(Items.IRON_SWORD)), null)).findFirst().orElseThrow();
		assertTrue(ItemStack.matches(new ItemStack(Items.IRON_INGOT, 2), recipe.getResultItem(null)));
	}
}
