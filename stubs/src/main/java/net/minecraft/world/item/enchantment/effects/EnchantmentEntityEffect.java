// Stand-in for Minecraft's EnchantmentEntityEffect: a plain replacement holding only the members this mod calls.
package net.minecraft.world.item.enchantment.effects;

public class EnchantmentEntityEffect {
}
