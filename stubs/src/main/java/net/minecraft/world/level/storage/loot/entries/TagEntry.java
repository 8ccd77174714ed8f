// Stand-in for Minecraft's TagEntry: a plain replacement holding only the members this mod calls.
package net.minecraft.world.level.storage.loot.entries;

import java.util.List;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

/**
 * With expand set, Minecraft gives each item in the tag its own choice at this weight. This stub
 * only records the tag, the flag and the weight.
 */
public class TagEntry extends LootPoolSingletonContainer {
	private final TagKey<Item> tag;
	private final boolean expand;

	TagEntry(TagKey<Item> tag, boolean expand, int weight, int quality, List<LootItemCondition> conditions, List<LootItemFunction> functions) {
		super(weight, quality, conditions, functions);
		this.tag = tag;
		this.expand = expand;
	}

	public TagKey<Item> getTag() {
		return tag;
	}

	public boolean isExpand() {
		return expand;
	}

	public static LootPoolSingletonContainer.Builder<?> expandTag(TagKey<Item> tag) {
		return new TagEntry.Builder(tag, true);
	}

	public static class Builder extends LootPoolSingletonContainer.Builder<TagEntry.Builder> {
		private final TagKey<Item> tag;
		private final boolean expand;

		Builder(TagKey<Item> tag, boolean expand) {
			this.tag = tag;
			this.expand = expand;
		}

		@Override
		protected TagEntry.Builder getThis() {
			return this;
		}

		@Override
		public LootPoolEntryContainer build() {
			return new TagEntry(tag, expand, weight, quality, getConditions(), getFunctions());
		}
	}
}
