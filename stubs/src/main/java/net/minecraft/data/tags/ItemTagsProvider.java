// Stand-in for Minecraft's ItemTagsProvider: a plain replacement holding only the members this mod calls.
package net.minecraft.data.tags;

import java.util.concurrent.CompletableFuture;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.PackOutput;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public abstract class ItemTagsProvider extends IntrinsicHolderTagsProvider<Item> {
	private final CompletableFuture<TagsProvider.TagLookup<Block>> blockTags;

	public ItemTagsProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider, CompletableFuture<TagsProvider.TagLookup<Block>> blockTags, String modId, ExistingFileHelper existingFileHelper) {
		super(output, Registries.ITEM, lookupProvider, item -> BuiltInRegistries.ITEM.getResourceKey(item).orElseThrow(() -> new IllegalStateException("Unregistered item " + item)), modId, existingFileHelper);
		this.blockTags = blockTags;
	}

	@Override
	public CompletableFuture<?> run(CachedOutput output) {
		// The block tag lookup is only waited on and never read, unlike vanilla, which uses it to
		// copy block tags into item tags.
		return this.blockTags.thenCompose(lookup -> super.run(output));
	}
}
