// Stand-in for NeoForge's ModelProvider: a plain replacement holding only the members this mod calls.
package net.neoforged.neoforge.client.model.generators;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.function.BiFunction;

import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public abstract class ModelProvider<T extends ModelBuilder<T>> implements DataProvider {
	protected final PackOutput output;
	protected final String modid;
	protected final String folder;
	protected final BiFunction<ResourceLocation, ExistingFileHelper, T> factory;
	protected final Map<ResourceLocation, T> generatedModels = new LinkedHashMap<>();
	public final ExistingFileHelper existingFileHelper;

	protected ModelProvider(PackOutput output, String modid, String folder, BiFunction<ResourceLocation, ExistingFileHelper, T> factory, ExistingFileHelper existingFileHelper) {
		this.output = output;
		this.modid = modid;
		this.folder = folder;
		this.factory = factory;
		this.existingFileHelper = existingFileHelper;
	}

	protected abstract void registerModels();

	private ResourceLocation extendWithFolder(ResourceLocation location) {
		return location.getPath().contains("/") ? location : ResourceLocation.fromNamespaceAndPath(location.getNamespace(), this.folder + "/" + location.getPath());
	}

	/**
	 * NeoForge also passes the output location to the ExistingFileHelper's trackGenerated, so
	 * later existence checks find it; this stub does not.
	 */
	public T getBuilder(String path) {
		ResourceLocation outputLoc = extendWithFolder(path.contains(":") ? ResourceLocation.parse(path) : ResourceLocation.fromNamespaceAndPath(this.modid, path));
		return this.generatedModels.computeIfAbsent(outputLoc, location -> this.factory.apply(location, this.existingFileHelper));
	}

	/**
	 * NeoForge asserts that the model exists through the ExistingFileHelper and throws otherwise;
	 * this stub builds the reference without any check.
	 */
	public ModelFile.ExistingModelFile getExistingFile(ResourceLocation path) {
		return new ModelFile.ExistingModelFile(extendWithFolder(path), this.existingFileHelper);
	}

	public T withExistingParent(String name, ResourceLocation parent) {
		return getBuilder(name).parent(getExistingFile(parent));
	}

	private T singleTexture(String name, String parent, String textureKey, ResourceLocation texture) {
		return withExistingParent(name, ResourceLocation.withDefaultNamespace(parent)).texture(textureKey, texture);
	}

	public T cube(String name, ResourceLocation down, ResourceLocation up, ResourceLocation north, ResourceLocation south, ResourceLocation east, ResourceLocation west) {
		return withExistingParent(name, ResourceLocation.withDefaultNamespace("block/cube"))
				.texture("down", down).texture("up", up).texture("north", north)
				.texture("south", south).texture("east", east).texture("west", west);
	}

	public T cubeAll(String name, ResourceLocation texture) {
		return singleTexture(name, "block/cube_all", "all", texture);
	}

	public T cross(String name, ResourceLocation cross) {
		return singleTexture(name, "block/cross", "cross", cross);
	}

	public T carpet(String name, ResourceLocation wool) {
		return singleTexture(name, "block/carpet", "wool", wool);
	}

	public T sign(String name, ResourceLocation texture) {
		return getBuilder(name).texture("particle", texture);
	}

	public T fenceInventory(String name, ResourceLocation texture) {
		return singleTexture(name, "block/fence_inventory", "texture", texture);
	}

	public T buttonInventory(String name, ResourceLocation texture) {
		return singleTexture(name, "block/button_inventory", "texture", texture);
	}

	T withParentAndTextures(String name, String parent, String[] keys, ResourceLocation... textures) {
		T builder = withExistingParent(name, ResourceLocation.withDefaultNamespace(parent));
		for (int i = 0; i < keys.length; i++)
			builder.texture(keys[i], textures[i]);
		return builder;
	}

	public Map<ResourceLocation, T> getGeneratedModels() {
		return Collections.unmodifiableMap(this.generatedModels);
	}

	void generateAll(CachedOutput cache, List<CompletableFuture<?>> futures) {
		PackOutput.PathProvider pathProvider = this.output.createPathProvider(PackOutput.Target.RESOURCE_PACK, "models");
		for (T model : this.generatedModels.values())
			futures.add(DataProvider.saveStable(cache, model.toJson(), pathProvider.json(model.getLocation())));
	}

	@Override
	public CompletableFuture<?> run(CachedOutput cache) {
		this.generatedModels.clear();
		registerModels();
		List<CompletableFuture<?>> futures = new ArrayList<>();
		generateAll(cache, futures);
		return CompletableFuture.allOf(futures.toArray(CompletableFuture[]::new));
	}

	@Override
	public String getName() {
		return "Models: " + this.modid;
	}
}
