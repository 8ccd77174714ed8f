// Stand-in for Minecraft's BannerPatternTagsProvider: a plain replacement holding only the members this mod calls.
package net.minecraft.data.tags;

import java.util.concurrent.CompletableFuture;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.PackOutput;
import net.minecraft.world.level.block.entity.BannerPattern;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public abstract class BannerPatternTagsProvider extends TagsProvider<BannerPattern> {
	public BannerPatternTagsProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider, String modId, ExistingFileHelper existingFileHelper) {
		super(output, Registries.BANNER_PATTERN, lookupProvider, modId, existingFileHelper);
	}
}
