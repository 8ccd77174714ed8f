// Stand-in for Minecraft's RecipeType: a plain replacement holding only the members this mod calls.
package net.minecraft.world.item.crafting;

public class RecipeType {
}
