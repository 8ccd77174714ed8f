/*
 * Produces banner pattern tag data under the wan_ancient_beasts namespace, pairing each of the
 * mod's two pattern-item tags with one of its banner patterns. The constructor hands its arguments
 * to BannerPatternTagsProvider, and the overridden m_6577_ fills in the tags.
 */
package net.fendarix.wab.init.gen.data.tag;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.data.tags.BannerPatternTagsProvider;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.fendarix.wab.init.data.WabTags;
import net.fendarix.wab.init.world.WabBannerPatterns;

import org.jetbrains.annotations.Nullable;

public class WabBannerPatternTagsGenerator extends BannerPatternTagsProvider {

    public WabBannerPatternTagsGenerator(PackOutput pOutput, CompletableFuture<HolderLookup.Provider> pProvider, @Nullable ExistingFileHelper existingFileHelper) {
        super(pOutput, pProvider, "wan_ancient_beasts", existingFileHelper);
    }

    @Override
    protected void m_6577_(HolderLookup.Provider pProvider) {
        // Each tag gets exactly one pattern, so the BONES and DINO pattern items stay separate.
        this.m_206424_(WabTags.BannerPatterns.PATTERN_ITEM_BONES).m_255204_(WabBannerPatterns.BONES);
        this.m_206424_(WabTags.BannerPatterns.PATTERN_ITEM_DINO).m_255204_(WabBannerPatterns.DINO);
    }

}
