// Stand-in for Minecraft's Enchantments: a plain replacement holding only the members this mod calls.
package net.minecraft.world.item.enchantment;

public class Enchantments {
}
