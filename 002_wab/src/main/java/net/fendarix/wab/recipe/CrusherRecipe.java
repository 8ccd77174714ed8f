/*
 * Defines the crushing recipe: one ingredient turned into one result stack, built on vanilla's
 * single-item recipe with the mod's crushing type and serializer. builder plugs the constructor
 * into SingleItemRecipeBuilder for recipe generation, and Serializer hands the same constructor to
 * vanilla's single-item serializer, so generated and loaded recipes share one shape.
 */
package net.fendarix.wab.recipe;

import net.minecraft.data.recipes.RecipeCategory;
import net.minecraft.data.recipes.SingleItemRecipeBuilder;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.SingleItemRecipe;
import net.minecraft.world.item.crafting.SingleRecipeInput;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.fendarix.wab.init.world.WabBlocks;
import net.fendarix.wab.init.world.WabRecipes;

import org.lwjgl.system.NonnullDefault;

@NonnullDefault
public class CrusherRecipe extends SingleItemRecipe {

    public CrusherRecipe(String group, Ingredient ingredient, ItemStack result) {
        super((RecipeType) WabRecipes.CRUSHING.get(), (RecipeSerializer) WabRecipes.CRUSHING_SERIALIZER.get(), group, ingredient, result);
    }

    public static SingleItemRecipeBuilder builder(Ingredient ingredient, RecipeCategory category, ItemLike result, int count) {
        return new SingleItemRecipeBuilder(category, CrusherRecipe::new, ingredient, result, count);
    }

    @Override
    public boolean matches(SingleRecipeInput input, Level level) {
        // Matching looks only at the single input item; the level is ignored.
        return ingredient.test(input.item());
    }

    @Override
    public ItemStack getToastSymbol() {
        // Shown as the icon in recipe toasts.
        return new ItemStack(WabBlocks.CRUSHER_SPIKE.get());
    }

    public static class Serializer extends SingleItemRecipe.Serializer<CrusherRecipe> {
        public Serializer() {
            super(CrusherRecipe::new);
        }
    }
}
