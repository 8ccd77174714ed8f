// Stand-in for Minecraft's ItemEnchantments: a plain replacement holding only the members this mod calls.
package net.minecraft.world.item.enchantment;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import net.minecraft.core.Holder;

public class ItemEnchantments {
	public static final ItemEnchantments EMPTY = new ItemEnchantments(Map.of());
	private final Map<Holder<Enchantment>, Integer> enchantments;

	ItemEnchantments(Map<Holder<Enchantment>, Integer> enchantments) {
		this.enchantments = Map.copyOf(enchantments);
	}

	public int getLevel(Holder<Enchantment> enchantment) {
		return enchantments.getOrDefault(enchantment, 0);
	}

	public Set<Holder<Enchantment>> keySet() {
		return enchantments.keySet();
	}

	public boolean isEmpty() {
		return enchantments.isEmpty();
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof ItemEnchantments other && enchantments.equals(other.enchantments);
	}

	@Override
	public int hashCode() {
		return enchantments.hashCode();
	}

	public static class Mutable {
		private final Map<Holder<Enchantment>, Integer> enchantments = new LinkedHashMap<>();

		public Mutable(ItemEnchantments enchantments) {
			this.enchantments.putAll(enchantments.enchantments);
		}

		/**
		 * Levels above 255 are stored as given in this stub; Minecraft caps them at 255.
		 */
		public void set(Holder<Enchantment> enchantment, int level) {
			if (level <= 0) enchantments.remove(enchantment);
			else enchantments.put(enchantment, level);
		}

		public void upgrade(Holder<Enchantment> enchantment, int level) {
			if (level > 0) enchantments.merge(enchantment, level, Math::max);
		}

		public ItemEnchantments toImmutable() {
			return new ItemEnchantments(enchantments);
		}
	}
}
