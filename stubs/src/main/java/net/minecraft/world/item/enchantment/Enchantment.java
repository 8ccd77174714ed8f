// Stand-in for Minecraft's Enchantment: a plain replacement holding only the members this mod calls.
package net.minecraft.world.item.enchantment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import net.minecraft.Util;
import net.minecraft.core.HolderSet;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public record Enchantment(Component description, Enchantment.EnchantmentDefinition definition, HolderSet<Enchantment> exclusiveSet, Map<DataComponentType<?>, Object> effects) {
	public static Enchantment.Cost constantCost(int cost) {
		return new Enchantment.Cost(cost, 0);
	}

	public static Enchantment.Cost dynamicCost(int base, int perLevel) {
		return new Enchantment.Cost(base, perLevel);
	}

	public static Enchantment.EnchantmentDefinition definition(HolderSet<Item> supportedItems, HolderSet<Item> primaryItems, int weight, int maxLevel, Enchantment.Cost minCost, Enchantment.Cost maxCost, int anvilCost, EquipmentSlotGroup... slots) {
		return new Enchantment.EnchantmentDefinition(supportedItems, Optional.of(primaryItems), weight, maxLevel, minCost, maxCost, anvilCost, List.of(slots));
	}

	public static Enchantment.EnchantmentDefinition definition(HolderSet<Item> supportedItems, int weight, int maxLevel, Enchantment.Cost minCost, Enchantment.Cost maxCost, int anvilCost, EquipmentSlotGroup... slots) {
		return new Enchantment.EnchantmentDefinition(supportedItems, Optional.empty(), weight, maxLevel, minCost, maxCost, anvilCost, List.of(slots));
	}

	public static Enchantment.Builder enchantment(Enchantment.EnchantmentDefinition definition) {
		return new Enchantment.Builder(definition);
	}

	public int getMaxLevel() {
		return definition.maxLevel();
	}

	public record Cost(int base, int perLevelAboveFirst) {
		public int calculate(int level) {
			return base + perLevelAboveFirst * (level - 1);
		}
	}

	public record EnchantmentDefinition(HolderSet<Item> supportedItems, Optional<HolderSet<Item>> primaryItems, int weight, int maxLevel, Enchantment.Cost minCost, Enchantment.Cost maxCost, int anvilCost, List<EquipmentSlotGroup> slots) {
	}

	public static class Builder {
		private final Enchantment.EnchantmentDefinition definition;
		private HolderSet<Enchantment> exclusiveSet = HolderSet.direct();
		private final Map<DataComponentType<?>, List<Object>> effectLists = new LinkedHashMap<>();
		private final Map<DataComponentType<?>, Object> effects = new LinkedHashMap<>();

		public Builder(Enchantment.EnchantmentDefinition definition) {
			this.definition = definition;
		}

		public Enchantment.Builder exclusiveWith(HolderSet<Enchantment> exclusiveSet) {
			this.exclusiveSet = exclusiveSet;
			return this;
		}

		public <E> Enchantment.Builder withEffect(DataComponentType<List<ConditionalEffect<E>>> type, E effect, LootItemCondition.Builder requirements) {
			effectLists.computeIfAbsent(type, t -> new ArrayList<>()).add(new ConditionalEffect<>(effect, Optional.of(requirements.build())));
			return this;
		}

		public <E> Enchantment.Builder withEffect(DataComponentType<List<ConditionalEffect<E>>> type, E effect) {
			effectLists.computeIfAbsent(type, t -> new ArrayList<>()).add(new ConditionalEffect<>(effect, Optional.empty()));
			return this;
		}

		public <E> Enchantment.Builder withEffect(DataComponentType<List<TargetedConditionalEffect<E>>> type, EnchantmentTarget enchanted, EnchantmentTarget affected, E effect) {
			effectLists.computeIfAbsent(type, t -> new ArrayList<>()).add(new TargetedConditionalEffect<>(enchanted, affected, effect, Optional.empty()));
			return this;
		}

		public Enchantment build(ResourceLocation location) {
			Map<DataComponentType<?>, Object> all = new LinkedHashMap<>(effects);
			effectLists.forEach((type, list) -> all.put(type, List.copyOf(list)));
			// The effects end up in a plain map keyed by component type, whereas Minecraft's
			// Enchantment holds them in a DataComponentMap.
			return new Enchantment(Component.translatable(Util.makeDescriptionId("enchantment", location)), definition, exclusiveSet, Map.copyOf(all));
		}
	}
}
