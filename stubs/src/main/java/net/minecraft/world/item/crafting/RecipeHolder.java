// Stand-in for Minecraft's RecipeHolder: a plain replacement holding only the members this mod calls.
package net.minecraft.world.item.crafting;

import net.minecraft.resources.ResourceLocation;

public record RecipeHolder<T extends Recipe<?>>(ResourceLocation id, T value) {
}
