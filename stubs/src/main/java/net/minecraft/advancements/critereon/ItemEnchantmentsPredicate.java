// Stand-in for Minecraft's ItemEnchantmentsPredicate: a plain replacement holding only the members this mod calls.
package net.minecraft.advancements.critereon;

import com.mojang.serialization.Codec;
import java.util.List;

/**
 * Only holds its enchantment list for encoding and has no match test, unlike Minecraft's.
 */
public abstract class ItemEnchantmentsPredicate implements ItemSubPredicate {
	protected final List<EnchantmentPredicate> enchantments;

	protected ItemEnchantmentsPredicate(List<EnchantmentPredicate> enchantments) {
		this.enchantments = List.copyOf(enchantments);
	}

	public static Enchantments enchantments(List<EnchantmentPredicate> enchantments) {
		return new Enchantments(enchantments);
	}

	public static class Enchantments extends ItemEnchantmentsPredicate {
		public static final Codec<Enchantments> CODEC = EnchantmentPredicate.CODEC.listOf().xmap(Enchantments::new, predicate -> predicate.enchantments);

		public Enchantments(List<EnchantmentPredicate> enchantments) {
			super(enchantments);
		}
	}
}
