// Stand-in for Minecraft's BlockLootSubProvider: a plain replacement holding only the members this mod calls.
package net.minecraft.data.loot;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;
import net.minecraft.advancements.critereon.EnchantmentPredicate;
import net.minecraft.advancements.critereon.ItemEnchantmentsPredicate;
import net.minecraft.advancements.critereon.ItemPredicate;
import net.minecraft.advancements.critereon.ItemSubPredicates;
import net.minecraft.advancements.critereon.MinMaxBounds;
import net.minecraft.advancements.critereon.StatePropertiesPredicate;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.block.state.properties.SlabType;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.entries.LootPoolEntryContainer;
import net.minecraft.world.level.storage.loot.functions.ApplyExplosionDecay;
import net.minecraft.world.level.storage.loot.functions.FunctionUserBuilder;
import net.minecraft.world.level.storage.loot.functions.SetItemCountFunction;
import net.minecraft.world.level.storage.loot.predicates.ConditionUserBuilder;
import net.minecraft.world.level.storage.loot.predicates.ExplosionCondition;
import net.minecraft.world.level.storage.loot.predicates.LootItemBlockStatePropertyCondition;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.predicates.MatchTool;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;

public abstract class BlockLootSubProvider implements LootTableSubProvider {
	protected static final LootItemCondition.Builder HAS_SHEARS = MatchTool.toolMatches(ItemPredicate.Builder.item().of(Items.SHEARS));
	protected final HolderLookup.Provider registries;
	protected final Set<Item> explosionResistant;
	protected final FeatureFlagSet enabledFeatures;
	protected final Map<ResourceKey<LootTable>, LootTable.Builder> map = new HashMap<>();

	protected BlockLootSubProvider(Set<Item> explosionResistant, FeatureFlagSet enabledFeatures, HolderLookup.Provider registries) {
		this.explosionResistant = explosionResistant;
		this.enabledFeatures = enabledFeatures;
		this.registries = registries;
	}

	protected abstract void generate();

	/**
	 * This stub throws unless the method is overridden, while NeoForge's version returns every
	 * registered block.
	 */
	protected Iterable<Block> getKnownBlocks() {
		throw new UnsupportedOperationException("getKnownBlocks must be overridden to list the blocks this provider covers");
	}

	@Override
	public void generate(BiConsumer<ResourceKey<LootTable>, LootTable.Builder> output) {
		this.generate();
		// Unlike Minecraft's loop, this one does not skip blocks that are disabled by
		// enabledFeatures or that have no loot table, and it does not skip a table key already
		// handled. So if two blocks share one loot table key, the first removes the builder from
		// map, and the second finds null and throws as missing.
		for (Block block : this.getKnownBlocks()) {
			ResourceKey<LootTable> key = block.getLootTable();
			LootTable.Builder builder = this.map.remove(key);
			if (builder == null) throw new IllegalStateException(String.format("Missing loottable '%s' for '%s'", key.location(), block));
			output.accept(key, builder);
		}
		if (!this.map.isEmpty()) throw new IllegalStateException("Created block loot tables for non-blocks: " + this.map.keySet());
	}

	protected <T extends FunctionUserBuilder<T>> T applyExplosionDecay(ItemLike item, FunctionUserBuilder<T> builder) {
		return this.explosionResistant.contains(item.asItem()) ? builder.unwrap() : builder.apply(ApplyExplosionDecay.explosionDecay());
	}

	protected <T extends ConditionUserBuilder<T>> T applyExplosionCondition(ItemLike item, ConditionUserBuilder<T> builder) {
		return this.explosionResistant.contains(item.asItem()) ? builder.unwrap() : builder.when(ExplosionCondition.survivesExplosion());
	}

	protected LootItemCondition.Builder hasSilkTouch() {
		return MatchTool.toolMatches(ItemPredicate.Builder.item().withSubPredicate(ItemSubPredicates.ENCHANTMENTS, ItemEnchantmentsPredicate.enchantments(List.of(new EnchantmentPredicate(this.registries.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.SILK_TOUCH), MinMaxBounds.Ints.atLeast(1))))));
	}

	public LootTable.Builder createSingleItemTable(ItemLike item) {
		return LootTable.lootTable().withPool(this.applyExplosionCondition(item, LootPool.lootPool().setRolls(ConstantValue.exactly(1.0F)).add(LootItem.lootTableItem(item))));
	}

	protected LootTable.Builder createSilkTouchOrShearsDispatchTable(Block block, LootPoolEntryContainer.Builder<?> alternative) {
		return LootTable.lootTable().withPool(LootPool.lootPool().setRolls(ConstantValue.exactly(1.0F)).add(LootItem.lootTableItem(block).when(HAS_SHEARS.or(this.hasSilkTouch())).otherwise(alternative)));
	}

	public LootTable.Builder createPetalsDrops(Block block) {
		LootPool.Builder pool = LootPool.lootPool().setRolls(ConstantValue.exactly(1.0F));
		var item = LootItem.lootTableItem(block);
		for (int amount = 1; amount <= 4; amount++) {
			item.apply(SetItemCountFunction.setCount(ConstantValue.exactly((float) amount)).when(LootItemBlockStatePropertyCondition.hasBlockStateProperties(block).setProperties(StatePropertiesPredicate.Builder.properties().hasProperty(BlockStateProperties.FLOWER_AMOUNT, amount))));
		}
		return LootTable.lootTable().withPool(pool.add(this.applyExplosionDecay(block, item)));
	}

	public <T extends Comparable<T> & net.minecraft.util.StringRepresentable> LootTable.Builder createSinglePropConditionTable(Block block, Property<T> property, T value) {
		return LootTable.lootTable().withPool(this.applyExplosionCondition(block, LootPool.lootPool().setRolls(ConstantValue.exactly(1.0F)).add(LootItem.lootTableItem(block).when(LootItemBlockStatePropertyCondition.hasBlockStateProperties(block).setProperties(StatePropertiesPredicate.Builder.properties().hasProperty(property, value))))));
	}

	protected LootTable.Builder createSlabItemTable(Block slab) {
		return LootTable.lootTable().withPool(LootPool.lootPool().setRolls(ConstantValue.exactly(1.0F)).add(this.applyExplosionDecay(slab, LootItem.lootTableItem(slab).apply(SetItemCountFunction.setCount(ConstantValue.exactly(2.0F)).when(LootItemBlockStatePropertyCondition.hasBlockStateProperties(slab).setProperties(StatePropertiesPredicate.Builder.properties().hasProperty(BlockStateProperties.SLAB_TYPE, SlabType.DOUBLE)))))));
	}

	protected LootTable.Builder createDoorTable(Block door) {
		return this.createSinglePropConditionTable(door, BlockStateProperties.DOUBLE_BLOCK_HALF, DoubleBlockHalf.LOWER);
	}

	public static LootTable.Builder noDrop() {
		return LootTable.lootTable();
	}

	public void dropSelf(Block block) {
		this.dropOther(block, block);
	}

	public void dropOther(Block block, ItemLike drop) {
		this.add(block, this.createSingleItemTable(drop));
	}

	protected void add(Block block, LootTable.Builder builder) {
		this.map.put(block.getLootTable(), builder);
	}
}
