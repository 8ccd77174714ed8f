// Stand-in for Minecraft's ItemPredicate: a plain replacement holding only the members this mod calls.
package net.minecraft.advancements.critereon;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import net.minecraft.core.HolderSet;
import net.minecraft.core.RegistryCodecs;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;

/**
 * Has no count or component conditions and no item test in this stub, unlike Minecraft's
 * ItemPredicate.
 */
public record ItemPredicate(Optional<HolderSet<Item>> items, Map<ItemSubPredicate.Type<?>, ItemSubPredicate> subPredicates) {
	private static final Codec<HolderSet<Item>> ITEMS_CODEC = RegistryCodecs.homogeneousList(Registries.ITEM);
	public static final Codec<ItemPredicate> CODEC = new Codec<>() {
		@Override
		@SuppressWarnings("unchecked")
		public <T> DataResult<T> encodeStart(DynamicOps<T> ops, ItemPredicate input) {
			Map<String, T> map = new LinkedHashMap<>();
			input.items.ifPresent(items -> map.put("items", ITEMS_CODEC.encodeStart(ops, items).getOrThrow()));
			if (!input.subPredicates.isEmpty()) {
				Map<String, T> predicates = new LinkedHashMap<>();
				input.subPredicates.forEach((type, predicate) -> predicates.put(String.valueOf(BuiltInRegistries.ITEM_SUB_PREDICATE_TYPE.getKey(type)), ((Codec<ItemSubPredicate>) type.codec()).encodeStart(ops, predicate).getOrThrow()));
				map.put("predicates", ops.createMap(predicates));
			}
			return DataResult.success(ops.createMap(map));
		}

		@Override
		public <T> DataResult<ItemPredicate> parse(DynamicOps<T> ops, T input) {
			// Parsing reads only the items entry and drops any predicates entry, so sub-predicates
			// do not survive a round trip, unlike Minecraft, which decodes them.
			return ops.getMapValues(input).flatMap(map -> {
				T items = map.get("items");
				if (items == null) return DataResult.success(new ItemPredicate(Optional.empty(), Map.of()));
				return ITEMS_CODEC.parse(ops, items).map(set -> new ItemPredicate(Optional.of(set), Map.of()));
			});
		}
	};

	public static class Builder {
		private Optional<HolderSet<Item>> items = Optional.empty();
		private final Map<ItemSubPredicate.Type<?>, ItemSubPredicate> subPredicates = new LinkedHashMap<>();

		public static Builder item() {
			return new Builder();
		}

		public Builder of(ItemLike... items) {
			this.items = Optional.of(HolderSet.direct(Arrays.stream(items).map(item -> BuiltInRegistries.ITEM.wrapAsHolder(item.asItem())).toList()));
			return this;
		}

		public Builder of(TagKey<Item> tag) {
			this.items = Optional.of(BuiltInRegistries.ITEM.getOrCreateTag(tag));
			return this;
		}

		public <T extends ItemSubPredicate> Builder withSubPredicate(ItemSubPredicate.Type<T> type, T predicate) {
			this.subPredicates.put(type, predicate);
			return this;
		}

		public ItemPredicate build() {
			return new ItemPredicate(this.items, Map.copyOf(this.subPredicates));
		}
	}
}
