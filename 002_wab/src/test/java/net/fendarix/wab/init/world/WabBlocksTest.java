/*
 * Checks how blocks pair with items and block entity types. Every block in WabBlocks.BLOCKS,
 * except a listed set, must have a BlockItem under the same id that places that block. Each block
 * entity type must accept its own blocks, and each of the ten ancient skulls must have its own
 * type whose entity carries the skull's name.
 */
package net.fendarix.wab.init.world;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.fendarix.wab.LoadedMod;
import net.fendarix.wab.block.AncientSkull;
import net.fendarix.wab.block.entity.AncientSkullEntity;
import net.fendarix.wab.item.AncientSkullItem;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.neoforge.registries.DeferredHolder;

class WabBlocksTest {
	@BeforeAll
	static void load() throws Exception {
		LoadedMod.load();
	}

	@Test
	void blocksGetTheirItemsExceptThoseWhoseItemsLiveInWabItems() {
		// Crops, signs and quicksand are placed by other items (seeds, sign items, buckets). For
		// these ids the lookup may return air from the defaulted registry. The check rules out
		// only the exact BlockItem class, so BlockItem subclasses such as sign items still pass.
		Set<String> withoutItem = Set.of("rafflesia_crop", "sundew_crop", "bellflower_crop", "equisetum_crop", "amber_ginkgo_crop",
				"verdant_ginkgo_crop", "ginkgo_sign", "ginkgo_wall_sign", "ginkgo_hanging_sign", "ginkgo_wall_hanging_sign", "quick_sand",
				"quick_red_sand");
		for (DeferredHolder<Block, ? extends Block> holder : WabBlocks.BLOCKS.getEntries()) {
			ResourceLocation id = holder.getId();
			Item item = BuiltInRegistries.ITEM.get(id);
			if (withoutItem.contains(id.getPath())) {
				assertTrue(item.getClass() != BlockItem.class, id::toString);
				continue;
			}
			// assertInstanceOf returns the item already cast, and the id is the failure message.
			BlockItem blockItem = assertInstanceOf(BlockItem.class, item, id::toString);
			assertSame(holder.get(), blockItem.getBlock(), id::toString);
			// A skull item's name plus _skull must equal the block path, e.g. a name x gives
			// x_skull.
			if (holder.get() instanceof AncientSkull)
				assertEquals(id.getPath(), assertInstanceOf(AncientSkullItem.class, item).name + "_skull");
		}
	}

	@Test
	void eachBlockEntityTypeServesItsOwnBlocks() {
		// The shared sign and hanging sign types must accept the wall variants as well.
		assertTrue(WabBlocks.Entities.SIGN.get().isValid(WabBlocks.GINKGO_WALL_SIGN.get().defaultBlockState()));
		assertTrue(WabBlocks.Entities.HANGING_SIGN.get().isValid(WabBlocks.GINKGO_WALL_HANGING_SIGN.get().defaultBlockState()));
		assertTrue(WabBlocks.Entities.SUSPICIOUS_ICE.get().isValid(WabBlocks.SUSPICIOUS_ICE.get().defaultBlockState()));
		List<Block> skulls = WabBlocks.BLOCKS.getEntries().stream().map(DeferredHolder::get).filter(AncientSkull.class::isInstance)
				.map(Block.class::cast).toList();
		// There must be exactly ten AncientSkull blocks.
		assertEquals(10, skulls.size());
		for (Block skull : skulls) {
			ResourceLocation id = BuiltInRegistries.BLOCK.getKey(skull);
			// Each skull's block entity type is registered under the same id as the skull block
			// itself.
			BlockEntityType<?> type = BuiltInRegistries.BLOCK_ENTITY_TYPE.get(id);
			assertTrue(type.isValid(skull.defaultBlockState()), id::toString);
			// BlockPos.ZERO is only a placement for create. The entity's type name plus _skull
			// must match the block path.
			AncientSkullEntity entity = assertInstanceOf(AncientSkullEntity.class, type.create(BlockPos.ZERO, skull.defaultBlockState()));
			assertEquals(id.getPath(), entity.type.getSerializedName() + "_skull");
		}
	}
}
