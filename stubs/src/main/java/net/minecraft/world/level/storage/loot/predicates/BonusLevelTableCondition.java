// Stand-in for Minecraft's BonusLevelTableCondition: a plain replacement holding only the members this mod calls.
package net.minecraft.world.level.storage.loot.predicates;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.Holder;
import net.minecraft.world.item.enchantment.Enchantment;

public record BonusLevelTableCondition(Holder<Enchantment> enchantment, List<Float> values) implements LootItemCondition {
	public static LootItemCondition.Builder bonusLevelFlatChance(Holder<Enchantment> enchantment, float... chances) {
		List<Float> values = new ArrayList<>();
		for (float chance : chances) values.add(chance);
		return () -> new BonusLevelTableCondition(enchantment, List.copyOf(values));
	}
}
