// Stand-in for Minecraft's FoodProperties: a plain replacement holding only the members this mod calls.
package net.minecraft.world.food;

public class FoodProperties {
}
