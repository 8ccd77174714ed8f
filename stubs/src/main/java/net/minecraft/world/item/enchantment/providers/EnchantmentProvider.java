// Stand-in for Minecraft's EnchantmentProvider: a plain replacement holding only the members this mod calls.
package net.minecraft.world.item.enchantment.providers;

public class EnchantmentProvider {
}
