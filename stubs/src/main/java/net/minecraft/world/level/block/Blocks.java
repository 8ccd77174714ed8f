// Stand-in for Minecraft's Blocks: a plain replacement holding only the members this mod calls.
package net.minecraft.world.level.block;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.level.block.state.properties.WoodType;
import net.minecraft.world.level.material.PushReaction;

public class Blocks {
	public static final Block AIR = register("air", new Block(BlockBehaviour.Properties.of().replaceable().noCollission().noLootTable().air()));
	/**
	 * Plain Block here, so unlike the game's grass it takes no bone meal.
	 */
	public static final Block SHORT_GRASS = register("short_grass", new Block(BlockBehaviour.Properties.of().replaceable().noCollission().instabreak()));
	public static final Block TALL_GRASS = register("tall_grass", new DoublePlantBlock(BlockBehaviour.Properties.of().replaceable().noCollission().instabreak()));
	/**
	 * Plain Block here, without the game's moisture and trampling behaviour.
	 */
	public static final Block FARMLAND = register("farmland", new Block(BlockBehaviour.Properties.of().randomTicks().strength(0.6F)));
	/**
	 * Plain Block here, so it neither grows nor hurts entities as the game's cactus does.
	 */
	public static final Block CACTUS = register("cactus", new Block(BlockBehaviour.Properties.of().randomTicks().strength(0.4F)));
	public static final Block SNIFFER_EGG = register("sniffer_egg", new SnifferEggBlock(BlockBehaviour.Properties.of().strength(0.5F).noOcclusion()));
	/**
	 * Plain Block here, lacking the game's bamboo growth and leaf stages.
	 */
	public static final Block BAMBOO = register("bamboo", new Block(BlockBehaviour.Properties.of().randomTicks().instabreak().strength(1.0F).noOcclusion().dynamicShape()));
	public static final Block MANGROVE_ROOTS = register("mangrove_roots", new Block(BlockBehaviour.Properties.of().strength(0.7F).randomTicks().noOcclusion()));
	public static final Block DIRT = register("dirt", new Block(BlockBehaviour.Properties.of().strength(0.5F)));
	public static final Block STONE = register("stone", new Block(BlockBehaviour.Properties.of().requiresCorrectToolForDrops().strength(1.5F, 6.0F)));
	public static final Block OAK_PLANKS = register("oak_planks", new Block(BlockBehaviour.Properties.of().strength(2.0F, 3.0F).ignitedByLava()));
	/**
	 * Plain Block here, so it has none of the game's sapling growth.
	 */
	public static final Block OAK_SAPLING = register("oak_sapling", new Block(BlockBehaviour.Properties.of().noCollission().randomTicks().instabreak().pushReaction(PushReaction.DESTROY)));
	/**
	 * Plain Block here, so it does not fall like the game's sand.
	 */
	public static final Block RED_SAND = register("red_sand", new Block(BlockBehaviour.Properties.of().strength(0.5F).sound(SoundType.SAND)));
	public static final Block OAK_LOG = register("oak_log", new RotatedPillarBlock(BlockBehaviour.Properties.of().strength(2.0F).ignitedByLava()));
	public static final Block STRIPPED_OAK_LOG = register("stripped_oak_log", new RotatedPillarBlock(BlockBehaviour.Properties.of().strength(2.0F).ignitedByLava()));
	public static final Block OAK_WOOD = register("oak_wood", new RotatedPillarBlock(BlockBehaviour.Properties.of().strength(2.0F).ignitedByLava()));
	public static final Block STRIPPED_OAK_WOOD = register("stripped_oak_wood", new RotatedPillarBlock(BlockBehaviour.Properties.of().strength(2.0F).ignitedByLava()));
	public static final Block OAK_LEAVES = register("oak_leaves", new LeavesBlock(BlockBehaviour.Properties.of().strength(0.2F).randomTicks().noOcclusion().ignitedByLava().pushReaction(PushReaction.DESTROY)));
	public static final Block POPPY = register("poppy", new Block(BlockBehaviour.Properties.of().noCollission().instabreak().offsetType(BlockBehaviour.OffsetType.XZ).pushReaction(PushReaction.DESTROY)));
	public static final Block WHEAT = register("wheat", new CropBlock(BlockBehaviour.Properties.of().noCollission().randomTicks().instabreak().pushReaction(PushReaction.DESTROY)));
	public static final Block OAK_SIGN = register("oak_sign", new StandingSignBlock(WoodType.OAK, BlockBehaviour.Properties.of().noCollission().strength(1.0F).ignitedByLava()));
	public static final Block OAK_DOOR = register("oak_door", new DoorBlock(BlockSetType.OAK, BlockBehaviour.Properties.of().strength(3.0F).noOcclusion().ignitedByLava().pushReaction(PushReaction.DESTROY)));
	public static final Block OAK_WALL_SIGN = register("oak_wall_sign", new WallSignBlock(WoodType.OAK, BlockBehaviour.Properties.of().noCollission().strength(1.0F).ignitedByLava()));
	public static final Block OAK_HANGING_SIGN = register("oak_hanging_sign", new CeilingHangingSignBlock(WoodType.OAK, BlockBehaviour.Properties.of().noCollission().strength(1.0F).ignitedByLava()));
	public static final Block OAK_WALL_HANGING_SIGN = register("oak_wall_hanging_sign", new WallHangingSignBlock(WoodType.OAK, BlockBehaviour.Properties.of().noCollission().strength(1.0F).ignitedByLava()));
	public static final Block OAK_PRESSURE_PLATE = register("oak_pressure_plate", new PressurePlateBlock(BlockSetType.OAK, BlockBehaviour.Properties.of().noCollission().strength(0.5F).ignitedByLava().pushReaction(PushReaction.DESTROY)));
	public static final Block OAK_SLAB = register("oak_slab", new SlabBlock(BlockBehaviour.Properties.of().strength(2.0F, 3.0F).ignitedByLava()));
	public static final Block OAK_FENCE = register("oak_fence", new FenceBlock(BlockBehaviour.Properties.of().strength(2.0F, 3.0F).ignitedByLava()));
	public static final Block OAK_TRAPDOOR = register("oak_trapdoor", new TrapDoorBlock(BlockSetType.OAK, BlockBehaviour.Properties.of().strength(3.0F).noOcclusion().ignitedByLava()));
	public static final Block OAK_FENCE_GATE = register("oak_fence_gate", new FenceGateBlock(WoodType.OAK, BlockBehaviour.Properties.of().strength(2.0F, 3.0F).ignitedByLava()));
	public static final Block OAK_BUTTON = register("oak_button", new ButtonBlock(BlockSetType.OAK, 30, BlockBehaviour.Properties.of().noCollission().strength(0.5F).pushReaction(PushReaction.DESTROY)));
	public static final Block PACKED_ICE = register("packed_ice", new Block(BlockBehaviour.Properties.of().friction(0.98F).strength(0.5F).sound(SoundType.GLASS)));
	public static final Block SUNFLOWER = register("sunflower", new DoublePlantBlock(BlockBehaviour.Properties.of().noCollission().instabreak().offsetType(BlockBehaviour.OffsetType.XZ).ignitedByLava().pushReaction(PushReaction.DESTROY)));
	/**
	 * Plain Block here, so using it opens no crafting menu.
	 */
	public static final Block CRAFTING_TABLE = register("crafting_table", new Block(BlockBehaviour.Properties.of().strength(2.5F).ignitedByLava()));
	public static final Block POWDER_SNOW = register("powder_snow", new PowderSnowBlock(BlockBehaviour.Properties.of().strength(0.25F).dynamicShape().noOcclusion()));
	public static final Block MOSS_CARPET = register("moss_carpet", new CarpetBlock(BlockBehaviour.Properties.of().strength(0.1F).pushReaction(PushReaction.DESTROY)));
	public static final Block PINK_PETALS = register("pink_petals", new PinkPetalsBlock(BlockBehaviour.Properties.of().noCollission().pushReaction(PushReaction.DESTROY)));
	/**
	 * Plain Block here, so bone meal does not spread moss as in the game.
	 */
	public static final Block MOSS_BLOCK = register("moss_block", new Block(BlockBehaviour.Properties.of().strength(0.1F).pushReaction(PushReaction.DESTROY)));

	private static Block register(String path, Block block) {
		return Registry.register(BuiltInRegistries.BLOCK, path, block);
	}
}
