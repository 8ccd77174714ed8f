// Stand-in for Minecraft's SingleItemRecipe: a plain replacement holding only the members this mod calls.
package net.minecraft.world.item.crafting;

public class SingleItemRecipe {
}
