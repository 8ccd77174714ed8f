// Stand-in for Minecraft's Enchantment: a plain replacement holding only the members this mod calls.
package net.minecraft.world.item.enchantment;

public class Enchantment {
}
