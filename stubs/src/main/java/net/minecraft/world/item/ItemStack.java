// Stand-in for Minecraft's ItemStack: a plain replacement holding only the members this mod calls.
package net.minecraft.world.item;

public class ItemStack {
}
