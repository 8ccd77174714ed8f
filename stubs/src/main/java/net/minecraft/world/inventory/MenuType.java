// Stand-in for Minecraft's MenuType: a plain replacement holding only the members this mod calls.
package net.minecraft.world.inventory;

public class MenuType {
}
