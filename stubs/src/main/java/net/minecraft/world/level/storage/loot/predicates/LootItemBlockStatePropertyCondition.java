// Stand-in for Minecraft's LootItemBlockStatePropertyCondition: a plain replacement holding only the members this mod calls.
package net.minecraft.world.level.storage.loot.predicates;

import java.util.Optional;
import net.minecraft.advancements.critereon.StatePropertiesPredicate;
import net.minecraft.world.level.block.Block;

public record LootItemBlockStatePropertyCondition(Block block, Optional<StatePropertiesPredicate> properties) implements LootItemCondition {
	public static LootItemBlockStatePropertyCondition.Builder hasBlockStateProperties(Block block) {
		return new LootItemBlockStatePropertyCondition.Builder(block);
	}

	public static class Builder implements LootItemCondition.Builder {
		private final Block block;
		private Optional<StatePropertiesPredicate> properties = Optional.empty();

		public Builder(Block block) {
			this.block = block;
		}

		public LootItemBlockStatePropertyCondition.Builder setProperties(StatePropertiesPredicate.Builder properties) {
			this.properties = Optional.of(properties.build());
			return this;
		}

		@Override
		public LootItemCondition build() {
			return new LootItemBlockStatePropertyCondition(block, properties);
		}
	}
}
