// Stand-in for Minecraft's RecipeOutput: a plain replacement holding only the members this mod calls.
package net.minecraft.data.recipes;

public class RecipeOutput {
}
