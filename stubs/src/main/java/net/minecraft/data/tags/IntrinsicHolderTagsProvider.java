// Stand-in for Minecraft's IntrinsicHolderTagsProvider: a plain replacement holding only the members this mod calls.
package net.minecraft.data.tags;

import java.util.concurrent.CompletableFuture;
import java.util.function.Function;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagBuilder;
import net.minecraft.tags.TagKey;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public abstract class IntrinsicHolderTagsProvider<T> extends TagsProvider<T> {
	private final Function<T, ResourceKey<T>> keyExtractor;

	public IntrinsicHolderTagsProvider(PackOutput output, ResourceKey<? extends Registry<T>> registryKey, CompletableFuture<HolderLookup.Provider> lookupProvider, Function<T, ResourceKey<T>> keyExtractor, String modId, ExistingFileHelper existingFileHelper) {
		super(output, registryKey, lookupProvider, modId, existingFileHelper);
		this.keyExtractor = keyExtractor;
	}

	@Override
	protected IntrinsicTagAppender<T> tag(TagKey<T> tag) {
		return new IntrinsicTagAppender<>(this.getOrCreateRawBuilder(tag), this.keyExtractor);
	}

	public static class IntrinsicTagAppender<T> extends TagsProvider.TagAppender<T> {
		private final Function<T, ResourceKey<T>> keyExtractor;

		IntrinsicTagAppender(TagBuilder builder, Function<T, ResourceKey<T>> keyExtractor) {
			super(builder);
			this.keyExtractor = keyExtractor;
		}

		@Override
		public IntrinsicTagAppender<T> addTag(TagKey<T> tag) {
			super.addTag(tag);
			return this;
		}

		public final IntrinsicTagAppender<T> add(T value) {
			this.add(this.keyExtractor.apply(value));
			return this;
		}

		@SafeVarargs
		public final IntrinsicTagAppender<T> add(T... values) {
			for (T value : values) this.add(this.keyExtractor.apply(value));
			return this;
		}

		@Override
		@SuppressWarnings("unchecked")
		public IntrinsicTagAppender<T> addTags(TagKey<T>... tags) {
			for (TagKey<T> tag : tags) super.addTag(tag);
			return this;
		}
	}
}
