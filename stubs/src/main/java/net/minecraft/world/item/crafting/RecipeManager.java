// Stand-in for Minecraft's RecipeManager: a plain replacement holding only the members this mod calls.
package net.minecraft.world.item.crafting;

public class RecipeManager {
}
