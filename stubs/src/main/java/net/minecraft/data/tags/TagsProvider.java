// Stand-in for Minecraft's TagsProvider: a plain replacement holding only the members this mod calls.
package net.minecraft.data.tags;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.CompletableFuture;
import java.util.function.Function;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagBuilder;
import net.minecraft.tags.TagEntry;
import net.minecraft.tags.TagKey;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public abstract class TagsProvider<T> implements DataProvider {
	protected final PackOutput.PathProvider pathProvider;
	protected final CompletableFuture<HolderLookup.Provider> lookupProvider;
	protected final ResourceKey<? extends Registry<T>> registryKey;
	protected final Map<ResourceLocation, TagBuilder> builders = new LinkedHashMap<>();
	protected final String modId;
	protected final ExistingFileHelper existingFileHelper;
	private final CompletableFuture<Void> contentsDone = new CompletableFuture<>();

	protected TagsProvider(PackOutput output, ResourceKey<? extends Registry<T>> registryKey, CompletableFuture<HolderLookup.Provider> lookupProvider, String modId, ExistingFileHelper existingFileHelper) {
		ResourceLocation registry = registryKey.location();
		this.pathProvider = output.createPathProvider(PackOutput.Target.DATA_PACK, "tags/" + (registry.getNamespace().equals("minecraft") ? registry.getPath() : registry.getNamespace() + "/" + registry.getPath()));
		this.registryKey = registryKey;
		this.lookupProvider = lookupProvider;
		this.modId = modId;
		this.existingFileHelper = existingFileHelper;
	}

	protected abstract void addTags(HolderLookup.Provider provider);

	@Override
	public String getName() {
		return "Tags for " + this.registryKey.location() + " mod id " + this.modId;
	}

	@Override
	public CompletableFuture<?> run(CachedOutput output) {
		// Unlike NeoForge's TagsProvider, which fails when a listed element or referenced tag is
		// found neither in the registry lookup nor through the ExistingFileHelper, this stub
		// writes every builder without checking any reference.
		return this.lookupProvider.thenCompose(provider -> {
			this.builders.clear();
			try {
				this.addTags(provider);
			} catch (RuntimeException e) {
				this.contentsDone.completeExceptionally(e);
				throw e;
			}
			this.contentsDone.complete(null);
			List<CompletableFuture<?>> futures = new ArrayList<>();
			this.builders.forEach((id, builder) -> {
				JsonObject json = new JsonObject();
				JsonArray values = new JsonArray();
				for (TagEntry entry : builder.build()) {
					// Each entry becomes a plain string, with # before a tag reference; Minecraft
					// writes an optional entry as an object whose required flag is false, and this
					// stub drops that flag.
					String name = (entry.isTag() ? "#" : "") + entry.getId();
					values.add(name);
				}
				json.add("values", values);
				futures.add(DataProvider.saveStable(output, json, this.pathProvider.json(id)));
			});
			return CompletableFuture.allOf(futures.toArray(CompletableFuture[]::new));
		});
	}

	protected TagAppender<T> tag(TagKey<T> tag) {
		return new TagAppender<>(this.getOrCreateRawBuilder(tag));
	}

	protected TagBuilder getOrCreateRawBuilder(TagKey<T> tag) {
		return this.builders.computeIfAbsent(tag.location(), id -> TagBuilder.create());
	}

	public CompletableFuture<TagLookup<T>> contentsGetter() {
		return this.contentsDone.thenApply(v -> tag -> Optional.ofNullable(this.builders.get(tag.location())));
	}

	@FunctionalInterface
	public interface TagLookup<T> extends Function<TagKey<T>, Optional<TagBuilder>> {
		default boolean contains(TagKey<T> tag) {
			return this.apply(tag).isPresent();
		}
	}

	public static class TagAppender<T> {
		private final TagBuilder builder;

		protected TagAppender(TagBuilder builder) {
			this.builder = builder;
		}

		public final TagAppender<T> add(ResourceKey<T> key) {
			this.builder.addElement(key.location());
			return this;
		}

		@SafeVarargs
		public final TagAppender<T> add(ResourceKey<T>... keys) {
			for (ResourceKey<T> key : keys) this.builder.addElement(key.location());
			return this;
		}

		public TagAppender<T> addTag(TagKey<T> tag) {
			this.builder.addTag(tag.location());
			return this;
		}

		public TagAppender<T> addTags(TagKey<T>... tags) {
			for (TagKey<T> tag : tags) this.builder.addTag(tag.location());
			return this;
		}

	}
}
