// Stand-in for Minecraft's Recipe: a plain replacement holding only the members this mod calls.
package net.minecraft.world.item.crafting;

import java.util.List;
import net.minecraft.core.HolderLookup;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public interface Recipe<T extends RecipeInput> {
	boolean matches(T input, Level level);

	ItemStack assemble(T input, HolderLookup.Provider registries);

	boolean canCraftInDimensions(int width, int height);

	ItemStack getResultItem(HolderLookup.Provider registries);

	default List<Ingredient> getIngredients() {
		return List.of();
	}

	/**
	 * Gives an empty stack in this stub, where Minecraft's default returns a crafting table stack.
	 */
	default ItemStack getToastSymbol() {
		return ItemStack.EMPTY;
	}

	default String getGroup() {
		return "";
	}

	RecipeSerializer<?> getSerializer();

	RecipeType<?> getType();
}
