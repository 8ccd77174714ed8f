// Stand-in for Minecraft's RecipeHolder: a plain replacement holding only the members this mod calls.
package net.minecraft.world.item.crafting;

public class RecipeHolder {
}
