/*
 * Generates the banner-pattern tag files for the wan_ancient_beasts namespace during data
 * generation. The inherited provider waits for the registry lookup, then calls addTags and writes
 * each tag it built as a JSON file.
 */
package net.fendarix.wab.init.gen.data.tag;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.data.tags.BannerPatternTagsProvider;
import net.neoforged.neoforge.common.data.ExistingFileHelper;
import net.fendarix.wab.init.data.WabBannerPatterns;
import net.fendarix.wab.init.data.WabTags;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class WabBannerPatternTagsGenerator  extends BannerPatternTagsProvider {

    public WabBannerPatternTagsGenerator(PackOutput pOutput, CompletableFuture<HolderLookup.Provider> pProvider, @Nullable ExistingFileHelper existingFileHelper) {
        super(pOutput, pProvider, "wan_ancient_beasts", existingFileHelper);
    }
    @Override
    protected void addTags(HolderLookup.@NotNull Provider pProvider) {
        // Each tag gets exactly one pattern, so anything that reads PATTERN_ITEM_BONES or
        // PATTERN_ITEM_DINO offers only that single design.
        tag(WabTags.BannerPatterns.PATTERN_ITEM_BONES).add(WabBannerPatterns.BONES);
        tag(WabTags.BannerPatterns.PATTERN_ITEM_DINO).add(WabBannerPatterns.DINO);
    }
}
