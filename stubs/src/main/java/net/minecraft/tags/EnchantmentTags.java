// Stand-in for Minecraft's EnchantmentTags: a plain replacement holding only the members this mod calls.
package net.minecraft.tags;

import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;

public final class EnchantmentTags {
	public static final TagKey<Enchantment> DAMAGE_EXCLUSIVE = create("exclusive_set/damage");
	public static final TagKey<Enchantment> NON_TREASURE = create("non_treasure");

	private static TagKey<Enchantment> create(String name) {
		return TagKey.create(Registries.ENCHANTMENT, ResourceLocation.withDefaultNamespace(name));
	}
}
