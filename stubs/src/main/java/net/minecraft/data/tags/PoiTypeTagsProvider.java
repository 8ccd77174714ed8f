// Stand-in for Minecraft's PoiTypeTagsProvider: a plain replacement holding only the members this mod calls.
package net.minecraft.data.tags;

import java.util.concurrent.CompletableFuture;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.PackOutput;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public abstract class PoiTypeTagsProvider extends TagsProvider<PoiType> {
	public PoiTypeTagsProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider, String modId, ExistingFileHelper existingFileHelper) {
		super(output, Registries.POINT_OF_INTEREST_TYPE, lookupProvider, modId, existingFileHelper);
	}
}
