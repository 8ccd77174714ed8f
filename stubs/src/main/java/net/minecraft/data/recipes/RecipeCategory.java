// Stand-in for Minecraft's RecipeCategory: a plain replacement holding only the members this mod calls.
package net.minecraft.data.recipes;

public class RecipeCategory {
}
