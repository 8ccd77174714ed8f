// Stand-in for Minecraft's LootTable: a plain replacement holding only the members this mod calls.
package net.minecraft.world.level.storage.loot;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.RecordComponent;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.storage.loot.entries.AlternativesEntry;
import net.minecraft.world.level.storage.loot.entries.NestedLootTable;
import net.minecraft.world.level.storage.loot.entries.TagEntry;
import net.minecraft.world.level.storage.loot.functions.LootItemConditionalFunction;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import java.util.ArrayList;
import java.util.List;
import javax.annotation.Nullable;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.entries.LootPoolEntryContainer;
import net.minecraft.world.level.storage.loot.entries.LootPoolSingletonContainer;
import net.minecraft.world.level.storage.loot.functions.FunctionUserBuilder;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;
import net.minecraft.world.level.storage.loot.functions.SetItemCountFunction;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSet;

public class LootTable {
	public static final LootTable EMPTY = new LootTable(null, List.of(), List.of());
	/** Writes the table as plain data (pools, entries, conditions and functions by their fields); reading tables back is not supported. */
	public static final Codec<LootTable> DIRECT_CODEC = new Codec<>() {
		@Override
		public <T> DataResult<T> encodeStart(DynamicOps<T> ops, LootTable table) {
			return DataResult.success(plain(ops, table));
		}

		@Override
		public <T> DataResult<LootTable> parse(DynamicOps<T> ops, T input) {
			return DataResult.error(() -> "Reading loot tables is not supported by the stand-in");
		}
	};
	@Nullable
	private final LootContextParamSet paramSet;
	private final List<LootPool> pools;
	private final List<LootItemFunction> functions;

	LootTable(@Nullable LootContextParamSet paramSet, List<LootPool> pools, List<LootItemFunction> functions) {
		this.paramSet = paramSet;
		this.pools = pools;
		this.functions = functions;
	}

	public List<LootItemFunction> getFunctions() {
		return functions;
	}

	/** Rolls the pools' item entries by weight; conditions, tag entries and nested tables need game data and are not evaluated. */
	public ObjectArrayList<ItemStack> getRandomItems(LootParams params, long seed) {
		LootContext context = new LootContext(params, RandomSource.create(seed));
		ObjectArrayList<ItemStack> items = new ObjectArrayList<>();
		for (LootPool pool : pools) {
			List<LootPoolSingletonContainer> choices = new ArrayList<>();
			int total = 0;
			for (LootPoolEntryContainer entry : pool.getEntries()) {
				// The raw weight is used here, while Minecraft weighs each entry by weight plus
				// quality times luck, floored at zero, so luck and quality have no effect in this
				// stub.
				if (entry instanceof LootPoolSingletonContainer single && single.getWeight() > 0) {
					choices.add(single);
					total += single.getWeight();
				}
			}
			// Bonus rolls are never added here, unlike Minecraft, which adds bonus rolls scaled by
			// the context's luck.
			int rolls = pool.getRolls().getInt(context);
			for (int r = 0; r < rolls && total > 0; r++) {
				int pick = context.getRandom().nextInt(total);
				for (LootPoolSingletonContainer choice : choices) {
					pick -= choice.getWeight();
					if (pick < 0) {
						if (choice instanceof LootItem lootItem) {
							ItemStack stack = new ItemStack(lootItem.getItem());
							for (LootItemFunction function : lootItem.getFunctions()) {
								// The count is set even when the function's add flag is true, and
								// its conditions are not tested, while Minecraft adds to the count
								// in that case. No other function is applied, and neither are the
								// table's own functions.
								if (function instanceof SetItemCountFunction count) stack.setCount(count.getValue().getInt(context));
							}
							// Stacks above the item's maximum stack size are kept whole here,
							// while Minecraft splits them into several stacks.
							if (!stack.isEmpty()) items.add(stack);
						}
						break;
					}
				}
			}
		}
		return items;
	}

	private static final ThreadLocal<Integer> DEPTH = ThreadLocal.withInitial(() -> 0);

	private static <T> T plain(DynamicOps<T> ops, @Nullable Object value) {
		int depth = DEPTH.get();
		if (depth > 32) return ops.createString(String.valueOf(value));
		DEPTH.set(depth + 1);
		try {
			return plainValue(ops, value);
		} finally {
			DEPTH.set(depth);
		}
	}

	private static <T> T plainValue(DynamicOps<T> ops, @Nullable Object value) {
		if (value == null) return ops.empty();
		if (value instanceof Number n) return ops.createNumeric(n);
		if (value instanceof Boolean b) return ops.createBoolean(b);
		if (value instanceof CharSequence || value instanceof ResourceLocation) return ops.createString(value.toString());
		if (value instanceof Enum<?> e) return ops.createString(e.name().toLowerCase(Locale.ROOT));
		if (value instanceof Optional<?> o) return plain(ops, o.orElse(null));
		if (value instanceof ConstantValue c) return ops.createNumeric(c.value());
		if (value instanceof net.minecraft.world.level.block.Block block) return ops.createString(BuiltInRegistries.BLOCK.getKey(block).toString());
		if (value instanceof Item item) return ops.createString(BuiltInRegistries.ITEM.getKey(item).toString());
		if (value instanceof ResourceKey<?> key) return ops.createString(key.location().toString());
		if (value instanceof TagKey<?> tag) return ops.createString("#" + tag.location());
		if (value instanceof Holder<?> holder) return holder.unwrapKey().map(k -> ops.createString(k.location().toString())).orElseGet(() -> plain(ops, holder.value()));
		if (value instanceof Map<?, ?> entries) {
			Map<String, T> out = new LinkedHashMap<>();
			entries.forEach((key, element) -> out.put(plainKey(key), plain(ops, element)));
			return ops.createMap(out);
		}
		if (value instanceof Iterable<?> list) {
			List<T> out = new ArrayList<>();
			for (Object element : list) out.add(plain(ops, element));
			return ops.createList(out.stream());
		}
		Map<String, T> map = new LinkedHashMap<>();
		// The type written is the Java simple class name, such as LootItem, not a registry id like
		// minecraft:item as in Minecraft's loot table format, so the output does not match that
		// format.
		map.put("type", ops.createString(value.getClass().getSimpleName()));
		if (value instanceof Record record) {
			for (RecordComponent component : record.getClass().getRecordComponents()) {
				try {
					map.put(component.getName(), plain(ops, component.getAccessor().invoke(record)));
				} catch (ReflectiveOperationException e) {
					throw new IllegalStateException(e);
				}
			}
		} else if (value instanceof LootTable table) {
			map.put("pools", plain(ops, table.pools));
			map.put("functions", plain(ops, table.functions));
		} else if (value instanceof LootPool pool) {
			map.put("rolls", plain(ops, pool.getRolls()));
			map.put("bonus_rolls", plain(ops, pool.getBonusRolls()));
			map.put("entries", plain(ops, pool.getEntries()));
			map.put("conditions", plain(ops, pool.getConditions()));
			map.put("functions", plain(ops, pool.getFunctions()));
		} else if (value instanceof LootPoolEntryContainer entry) {
			if (entry instanceof LootItem item) map.put("name", plain(ops, item.getItem()));
			if (entry instanceof TagEntry tag) {
				map.put("name", plain(ops, tag.getTag()));
				map.put("expand", ops.createBoolean(tag.isExpand()));
			}
			if (entry instanceof NestedLootTable nested) map.put("value", plain(ops, nested.getContents()));
			if (entry instanceof AlternativesEntry alternatives) map.put("children", plain(ops, alternatives.getChildren()));
			if (entry instanceof LootPoolSingletonContainer single) {
				map.put("weight", ops.createNumeric(single.getWeight()));
				map.put("quality", ops.createNumeric(single.getQuality()));
				map.put("functions", plain(ops, single.getFunctions()));
			}
			map.put("conditions", plain(ops, entry.getConditions()));
		} else if (value instanceof SetItemCountFunction count) {
			map.put("count", plain(ops, count.getValue()));
			map.put("add", ops.createBoolean(count.isAdd()));
			map.put("conditions", plain(ops, count.getPredicates()));
		} else if (value instanceof LootItemConditionalFunction function) {
			map.put("conditions", plain(ops, function.getPredicates()));
		} else if (value.getClass().getName().startsWith("java.")) {
			return ops.createString(value.toString());
		} else {
			for (Class<?> type = value.getClass(); type != Object.class; type = type.getSuperclass()) {
				for (Field field : type.getDeclaredFields()) {
					if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) continue;
					try {
						field.setAccessible(true);
						map.putIfAbsent(field.getName(), plain(ops, field.get(value)));
					} catch (ReflectiveOperationException | RuntimeException e) {
						map.putIfAbsent(field.getName(), ops.createString(String.valueOf(e)));
					}
				}
			}
		}
		return ops.createMap(map);
	}

	private static String plainKey(Object key) {
		if (key instanceof ResourceKey<?> resourceKey) return resourceKey.location().toString();
		for (Registry<?> registry : BuiltInRegistries.REGISTRY) {
			ResourceLocation id = keyIn(registry, key);
			if (id != null) return id.toString();
		}
		return String.valueOf(key);
	}

	@Nullable
	@SuppressWarnings("unchecked")
	private static <V> ResourceLocation keyIn(Registry<V> registry, Object value) {
		try {
			ResourceLocation id = registry.getKey((V) value);
			return id != null && registry.get(id) == value ? id : null;
		} catch (ClassCastException e) {
			return null;
		}
	}

	public static LootTable.Builder lootTable() {
		return new LootTable.Builder();
	}

	public static class Builder implements FunctionUserBuilder<LootTable.Builder> {
		private final List<LootPool> pools = new ArrayList<>();
		private final List<LootItemFunction> functions = new ArrayList<>();
		/**
		 * Stays null unless set in this stub, whereas Minecraft's builder starts from the set of
		 * all parameters.
		 */
		@Nullable
		private LootContextParamSet paramSet;

		public LootTable.Builder withPool(LootPool.Builder pool) {
			pools.add(pool.build());
			return this;
		}

		public LootTable.Builder setParamSet(LootContextParamSet paramSet) {
			this.paramSet = paramSet;
			return this;
		}

		@Override
		public LootTable.Builder apply(LootItemFunction.Builder function) {
			functions.add(function.build());
			return this;
		}

		@Override
		public LootTable.Builder unwrap() {
			return this;
		}

		public LootTable build() {
			return new LootTable(paramSet, List.copyOf(pools), List.copyOf(functions));
		}
	}
}
