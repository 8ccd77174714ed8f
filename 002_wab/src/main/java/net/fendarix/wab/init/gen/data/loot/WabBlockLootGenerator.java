/*
 * Builds the loot tables for the blocks in WabBlocks.BLOCKS as a BlockLootSubProvider. generate()
 * gives each block a table through the inherited helpers dropSelf, dropOther and add, plus the
 * local noDrop and createLeavesDrops. getKnownBlocks tells the base class which blocks are
 * expected to end up with a table. The leaf helper reads Fortune from the enchantment registry of
 * the provider passed to the constructor, so that lookup must contain it.
 */
package net.fendarix.wab.init.gen.data.loot;

import java.util.Set;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.loot.BlockLootSubProvider;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.DoublePlantBlock;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.functions.SetItemCountFunction;
import net.minecraft.world.level.storage.loot.predicates.BonusLevelTableCondition;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.minecraft.world.level.storage.loot.providers.number.UniformGenerator;
import net.fendarix.wab.init.world.WabBlocks;
import net.fendarix.wab.init.world.WabItems;

import org.jetbrains.annotations.NotNull;

public class WabBlockLootGenerator extends BlockLootSubProvider {

	/**
	 * Maps each registry entry to its block lazily. Any block added to WabBlocks.BLOCKS therefore
	 * also needs an entry in generate().
	 */
	protected @NotNull Iterable<Block> getKnownBlocks() {
		return WabBlocks.BLOCKS.getEntries()
				.stream()
				.map(holder ->  (Block) holder.get())
				::iterator;
    }

	public WabBlockLootGenerator(HolderLookup.@NotNull Provider registries) {
		// The empty set means no item is exempt from explosion handling. Passing every feature
		// flag means no block is skipped as disabled.
		super(Set.of(), FeatureFlags.REGISTRY.allFlags(), registries);
	}

	@Override
	protected void generate() {
		// dropSelf makes the block drop its own item as a single item.
		this.dropSelf(WabBlocks.EATER_EGG.get());
		this.dropSelf(WabBlocks.WALKER_EGG.get());
		this.dropSelf(WabBlocks.CRUSHER_EGG.get());
		this.dropSelf(WabBlocks.GLIDER_EGG.get());
		this.dropSelf(WabBlocks.SOARER_EGG.get());
		this.dropSelf(WabBlocks.SURFER_EGG.get());
		this.dropSelf(WabBlocks.CHARGER_EGG.get());
		this.dropSelf(WabBlocks.RAIDER_EGG.get());
		this.dropSelf(WabBlocks.SNATCHER_EGG.get());
		this.dropSelf(WabBlocks.FROZEN_STRAW_BLOCK.get());
		this.dropSelf(WabBlocks.STRAW_BLOCK.get());
		this.dropSelf(WabBlocks.STRAW_STAIRS.get());
		// The slab table drops two items when the slab is a double slab and one otherwise.
		add(WabBlocks.STRAW_SLAB.get(), this.createSlabItemTable(WabBlocks.STRAW_SLAB.get()));
		// Spiky Terror
		this.dropSelf(WabBlocks.CRUSHER_SPIKE.get());
		// Paleo Palette
		this.dropSelf(WabBlocks.NEST.get());
		this.dropSelf(WabBlocks.PALEO_TABLE.get());
		// Flowers
		this.dropSelf(WabBlocks.RAFFLESIA.get());
		// Crop blocks drop only their seed item, not a block item.
		this.dropOther(WabBlocks.RAFFLESIA_CROP.get(), WabItems.RAFFLESIA_SEEDS.get());

		this.dropSelf(WabBlocks.SUNDEW.get());
		this.dropOther(WabBlocks.SUNDEW_CROP.get(), WabItems.SUNDEW_SEEDS.get());

		this.dropSelf(WabBlocks.BELLFLOWER.get());
		this.dropOther(WabBlocks.BELLFLOWER_CROP.get(), WabItems.BELLFLOWER_SEEDS.get());

		// The petal table scales the drop count with the block's petal amount.
		this.add(WabBlocks.MOONFLOWER.get(), this.createPetalsDrops(WabBlocks.MOONFLOWER.get()));

		// Only the UPPER half yields a drop, so breaking the two-block plant gives one item, not
		// two.
		this.add(WabBlocks.EQUISETUM.get(), this.createSinglePropConditionTable(WabBlocks.EQUISETUM.get(), DoublePlantBlock.HALF, DoubleBlockHalf.UPPER));
		this.dropOther(WabBlocks.EQUISETUM_CROP.get(), WabItems.EQUISETUM_SEEDS.get());

		// Plants
		this.dropSelf(WabBlocks.AMBER_GINKGO_SAPLING.get());
		this.dropSelf(WabBlocks.VERDANT_GINKGO_SAPLING.get());

		this.dropOther(WabBlocks.AMBER_GINKGO_CROP.get(), WabItems.AMBER_GINKGO_SEEDS.get());
		this.dropOther(WabBlocks.VERDANT_GINKGO_CROP.get(), WabItems.VERDANT_GINKGO_SEEDS.get());

		this.dropSelf(WabBlocks.OLDEN_MOSS_CARPET.get());
		this.dropSelf(WabBlocks.OLDEN_MOSS.get());

		// Trees
		add(WabBlocks.AMBER_GINKGO_LEAVES.get(), this.createLeavesDrops(WabBlocks.AMBER_GINKGO_LEAVES.get(), WabItems.AMBER_GINKGO_SEEDS.get()));
		// Seeds stand in as the sapling argument, so both leaves give ginkgo seeds at the
		// Fortune-scaled chance.
		add(WabBlocks.VERDANT_GINKGO_LEAVES.get(), this.createLeavesDrops(WabBlocks.VERDANT_GINKGO_LEAVES.get(), WabItems.VERDANT_GINKGO_SEEDS.get()));

		this.dropSelf(WabBlocks.GINKGO_LOG.get());
		this.dropSelf(WabBlocks.STRIPPED_GINKGO_LOG.get());
		this.dropSelf(WabBlocks.GINKGO_WOOD.get());
		this.dropSelf(WabBlocks.STRIPPED_GINKGO_WOOD.get());
		this.dropSelf(WabBlocks.GINKGO_PLANKS.get());
		this.dropSelf(WabBlocks.GINKGO_STAIRS.get());
		add(WabBlocks.GINKGO_SLAB.get(), this.createSlabItemTable(WabBlocks.GINKGO_SLAB.get()));
		this.dropSelf(WabBlocks.GINKGO_FENCE.get());
		this.dropSelf(WabBlocks.GINKGO_FENCE_GATE.get());
		// The door table drops only from the lower half, so a full door yields one item.
		add(WabBlocks.GINKGO_DOOR.get(), this.createDoorTable(WabBlocks.GINKGO_DOOR.get()));
		this.dropSelf(WabBlocks.GINKGO_TRAPDOOR.get());
		this.dropSelf(WabBlocks.GINKGO_PRESSURE_PLATE.get());
		this.dropSelf(WabBlocks.GINKGO_BUTTON.get());

		// Standing and wall variants share one item, so each sign type drops the same item from
		// either form.
		this.dropOther(WabBlocks.GINKGO_SIGN.get(), WabItems.GINKGO_SIGN.get());
		this.dropOther(WabBlocks.GINKGO_WALL_SIGN.get(), WabItems.GINKGO_SIGN.get());
		this.dropOther(WabBlocks.GINKGO_HANGING_SIGN.get(), WabItems.GINKGO_HANGING_SIGN.get());
		this.dropOther(WabBlocks.GINKGO_WALL_HANGING_SIGN.get(), WabItems.GINKGO_HANGING_SIGN.get());

		this.dropSelf(WabBlocks.PETRIFIED_LOG.get());
		this.dropSelf(WabBlocks.STRIPPED_PETRIFIED_LOG.get());
		this.dropSelf(WabBlocks.PETRIFIED_WOOD.get());
		this.dropSelf(WabBlocks.STRIPPED_PETRIFIED_WOOD.get());
		// Caves
		this.noDrop(WabBlocks.QUICK_SAND.get());
		// These blocks get empty tables and yield nothing when broken.
		this.noDrop(WabBlocks.QUICK_RED_SAND.get());
		this.noDrop(WabBlocks.SUSPICIOUS_RED_SAND.get());
		this.noDrop(WabBlocks.SUSPICIOUS_ICE.get());
		// Skulls
		this.dropSelf(WabBlocks.SNIFFER_SKULL.get());
		this.dropSelf(WabBlocks.EATER_SKULL.get());
		this.dropSelf(WabBlocks.WALKER_SKULL.get());
		this.dropSelf(WabBlocks.CRUSHER_SKULL.get());
		this.dropSelf(WabBlocks.GLIDER_SKULL.get());
		this.dropSelf(WabBlocks.SOARER_SKULL.get());
		this.dropSelf(WabBlocks.SURFER_SKULL.get());
		this.dropSelf(WabBlocks.CHARGER_SKULL.get());
		this.dropSelf(WabBlocks.RAIDER_SKULL.get());
		this.dropSelf(WabBlocks.SNATCHER_SKULL.get());
	}



	/**
	 * Overload that registers an empty table for one block.
	 */
	protected void noDrop(Block block) {
		this.add(block, noDrop());
	}

	/**
	 * Each index is a Fortune level, from 5% at level 0 to 10% at level 3. Higher levels use the
	 * last value.
	 */
	protected static final float[] NORMAL_LEAVES_SAPLING_CHANCES = new float[]{0.05f, 0.0625f, 0.083333336f, 0.1f};
    /**
     * Stick chances for Fortune levels 0 to 4, from 2% up to 10% at level 4 and above.
     */
    private static final float[] NORMAL_LEAVES_STICK_CHANCES = new float[]{0.02F, 0.022222223F, 0.025F, 0.033333335F, 0.1F};

	/**
	 * Overload taking an Item as the sapling, so a non-block item such as seeds can fill that
	 * role.
	 */
	protected LootTable.Builder createLeavesDrops(Block leaves, Item sapling) {
	    HolderLookup.RegistryLookup<Enchantment> registrylookup = this.registries.lookupOrThrow(Registries.ENCHANTMENT);
	    // Shears or Silk Touch drop the leaves block itself. Otherwise the sapling item drops at
	    // the Fortune chance, if it survives an explosion. A second pool, inverted on the same
	    // tool test, adds one or two sticks at the stick chance, reduced by explosion decay.
	    return createSilkTouchOrShearsDispatchTable(
				leaves, this.applyExplosionCondition(
						leaves, LootItem.lootTableItem(sapling)
				).when(BonusLevelTableCondition.bonusLevelFlatChance(registrylookup.getOrThrow(Enchantments.FORTUNE), NORMAL_LEAVES_SAPLING_CHANCES))
				)
				.withPool(LootPool.lootPool().setRolls(ConstantValue.exactly(1.0F)).when(HAS_SHEARS.or(this.hasSilkTouch()).invert()).add(
						this.applyExplosionDecay(
								leaves,
								LootItem.lootTableItem(Items.STICK).apply(SetItemCountFunction.setCount(UniformGenerator.between(1.0F, 2.0F)))
						).when(BonusLevelTableCondition.bonusLevelFlatChance(registrylookup.getOrThrow(Enchantments.FORTUNE), NORMAL_LEAVES_STICK_CHANCES))
				));
	}
}
