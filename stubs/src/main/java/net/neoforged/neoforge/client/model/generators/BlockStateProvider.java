// Stand-in for NeoForge's BlockStateProvider: a plain replacement holding only the members this mod calls.
package net.neoforged.neoforge.client.model.generators;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.ButtonBlock;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.FenceBlock;
import net.minecraft.world.level.block.FenceGateBlock;
import net.minecraft.world.level.block.PressurePlateBlock;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.StandingSignBlock;
import net.minecraft.world.level.block.TrapDoorBlock;
import net.minecraft.world.level.block.WallSignBlock;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

/**
 * Records the block states and block models the mod gives it and writes them as JSON. The shape
 * helpers (stairs, slabs, doors...) record their models and one plain variant per state they name.
 */
public abstract class BlockStateProvider implements DataProvider {
	protected final Map<Block, VariantBlockStateBuilder> registeredBlocks = new LinkedHashMap<>();
	private final PackOutput output;
	private final String modid;
	private final BlockModelProvider blockModels;

	public BlockStateProvider(PackOutput output, String modid, ExistingFileHelper exFileHelper) {
		this.output = output;
		this.modid = modid;
		this.blockModels = new BlockModelProvider(output, modid, exFileHelper) {
			@Override
			protected void registerModels() {
			}
		};
	}

	protected abstract void registerStatesAndModels();

	public BlockModelProvider models() {
		return this.blockModels;
	}

	public Map<Block, VariantBlockStateBuilder> getRegisteredBlocks() {
		return Collections.unmodifiableMap(this.registeredBlocks);
	}

	public VariantBlockStateBuilder getVariantBuilder(Block block) {
		return this.registeredBlocks.computeIfAbsent(block, VariantBlockStateBuilder::new);
	}

	private ResourceLocation key(Block block) {
		return BuiltInRegistries.BLOCK.getKey(block);
	}

	private String name(Block block) {
		return key(block).getPath();
	}

	public ResourceLocation blockTexture(Block block) {
		ResourceLocation name = key(block);
		return ResourceLocation.fromNamespaceAndPath(name.getNamespace(), "block/" + name.getPath());
	}

	private static ResourceLocation extend(ResourceLocation location, String suffix) {
		return ResourceLocation.fromNamespaceAndPath(location.getNamespace(), location.getPath() + suffix);
	}

	private void variant(Block block, String variant, ModelFile model) {
		getVariantBuilder(block).addModels(variant, new ConfiguredModel(model));
	}

	private void variant(Block block, String variant, ModelFile model, int rotationX, int rotationY) {
		getVariantBuilder(block).addModels(variant, new ConfiguredModel(model, rotationX, rotationY, false));
	}

	public void simpleBlock(Block block) {
		simpleBlock(block, models().cubeAll(name(block), blockTexture(block)));
	}

	public void simpleBlock(Block block, ModelFile model) {
		simpleBlock(block, new ConfiguredModel(model));
	}

	public void simpleBlock(Block block, ConfiguredModel... models) {
		getVariantBuilder(block).partialState().addModels(models);
	}

	public void logBlock(RotatedPillarBlock block) {
		axisBlock(block, blockTexture(block), extend(blockTexture(block), "_top"));
	}

	public void axisBlock(RotatedPillarBlock block, ResourceLocation side, ResourceLocation end) {
		String[] keys = {"side", "end"};
		ModelFile vertical = models().withParentAndTextures(name(block), "block/cube_column", keys, side, end);
		ModelFile horizontal = models().withParentAndTextures(name(block) + "_horizontal", "block/cube_column_horizontal", keys, side, end);
		variant(block, "axis=y", vertical);
		variant(block, "axis=z", horizontal, 90, 0);
		variant(block, "axis=x", horizontal, 90, 90);
	}

	public void stairsBlock(StairBlock block, ResourceLocation texture) {
		String[] keys = {"bottom", "top", "side"};
		variant(block, "shape=straight", models().withParentAndTextures(name(block), "block/stairs", keys, texture, texture, texture));
		variant(block, "shape=inner", models().withParentAndTextures(name(block) + "_inner", "block/inner_stairs", keys, texture, texture, texture));
		variant(block, "shape=outer", models().withParentAndTextures(name(block) + "_outer", "block/outer_stairs", keys, texture, texture, texture));
	}

	public void slabBlock(SlabBlock block, ResourceLocation doubleslab, ResourceLocation texture) {
		String[] keys = {"bottom", "top", "side"};
		variant(block, "type=bottom", models().withParentAndTextures(name(block), "block/slab", keys, texture, texture, texture));
		variant(block, "type=top", models().withParentAndTextures(name(block) + "_top", "block/slab_top", keys, texture, texture, texture));
		variant(block, "type=double", models().getExistingFile(doubleslab));
	}

	public void fenceBlock(FenceBlock block, ResourceLocation texture) {
		String[] keys = {"texture"};
		// NeoForge writes fences as a multipart state, with the side model rotated for each
		// connected side. Here both models are plain variants under part= keys.
		variant(block, "part=post", models().withParentAndTextures(name(block) + "_post", "block/fence_post", keys, texture));
		variant(block, "part=side", models().withParentAndTextures(name(block) + "_side", "block/fence_side", keys, texture));
	}

	public void fenceGateBlock(FenceGateBlock block, ResourceLocation texture) {
		String[] keys = {"texture"};
		variant(block, "in_wall=false,open=false", models().withParentAndTextures(name(block), "block/template_fence_gate", keys, texture));
		variant(block, "in_wall=false,open=true", models().withParentAndTextures(name(block) + "_open", "block/template_fence_gate_open", keys, texture));
		variant(block, "in_wall=true,open=false", models().withParentAndTextures(name(block) + "_wall", "block/template_fence_gate_wall", keys, texture));
		variant(block, "in_wall=true,open=true", models().withParentAndTextures(name(block) + "_wall_open", "block/template_fence_gate_wall_open", keys, texture));
	}

	public void doorBlock(DoorBlock block, ResourceLocation bottom, ResourceLocation top) {
		String[] keys = {"bottom", "top"};
		for (String half : new String[] {"bottom", "top"})
			for (String hinge : new String[] {"left", "right"})
				for (String open : new String[] {"", "_open"})
					variant(block, "half=" + (half.equals("bottom") ? "lower" : "upper") + ",hinge=" + hinge + ",open=" + !open.isEmpty(),
							models().withParentAndTextures(name(block) + "_" + half + "_" + hinge + open, "block/door_" + half + "_" + hinge + open, keys, bottom, top));
	}

	public void trapdoorBlock(TrapDoorBlock block, ResourceLocation texture, boolean orientable) {
		String[] keys = {"texture"};
		String parent = orientable ? "block/template_orientable_trapdoor_" : "block/template_trapdoor_";
		variant(block, "half=bottom,open=false", models().withParentAndTextures(name(block) + "_bottom", parent + "bottom", keys, texture));
		variant(block, "half=top,open=false", models().withParentAndTextures(name(block) + "_top", parent + "top", keys, texture));
		variant(block, "open=true", models().withParentAndTextures(name(block) + "_open", parent + "open", keys, texture));
	}

	public void pressurePlateBlock(PressurePlateBlock block, ResourceLocation texture) {
		String[] keys = {"texture"};
		variant(block, "powered=false", models().withParentAndTextures(name(block), "block/pressure_plate_up", keys, texture));
		variant(block, "powered=true", models().withParentAndTextures(name(block) + "_down", "block/pressure_plate_down", keys, texture));
	}

	public void buttonBlock(ButtonBlock block, ResourceLocation texture) {
		String[] keys = {"texture"};
		variant(block, "powered=false", models().withParentAndTextures(name(block), "block/button", keys, texture));
		variant(block, "powered=true", models().withParentAndTextures(name(block) + "_pressed", "block/button_pressed", keys, texture));
	}

	public void signBlock(StandingSignBlock signBlock, WallSignBlock wallSignBlock, ResourceLocation texture) {
		ModelFile sign = models().sign(name(signBlock), texture);
		simpleBlock(signBlock, sign);
		simpleBlock(wallSignBlock, sign);
	}

	@Override
	public CompletableFuture<?> run(CachedOutput cache) {
		this.models().generatedModels.clear();
		this.registeredBlocks.clear();
		registerStatesAndModels();
		List<CompletableFuture<?>> futures = new ArrayList<>();
		// Only block models are written here. NeoForge's provider also runs its item model
		// provider at this point.
		this.models().generateAll(cache, futures);
		PackOutput.PathProvider pathProvider = this.output.createPathProvider(PackOutput.Target.RESOURCE_PACK, "blockstates");
		this.registeredBlocks.forEach((block, builder) -> futures.add(DataProvider.saveStable(cache, builder.toJson(), pathProvider.json(key(block)))));
		return CompletableFuture.allOf(futures.toArray(CompletableFuture[]::new));
	}

	@Override
	public String getName() {
		return "Block States: " + this.modid;
	}
}
