// Stand-in for Minecraft's EnchantmentEffectComponents: a plain replacement holding only the members this mod calls.
package net.minecraft.world.item.enchantment;

public class EnchantmentEffectComponents {
}
