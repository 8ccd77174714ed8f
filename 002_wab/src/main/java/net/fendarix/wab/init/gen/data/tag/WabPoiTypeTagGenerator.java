/*
 * Adds the mod's paleo point-of-interest type to the vanilla acquirable job site POI tag under the
 * "wan_ancient_beasts" namespace, so villagers can claim it as a workstation.
 */
package net.fendarix.wab.init.gen.data.tag;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.data.tags.PoiTypeTagsProvider;
import net.minecraft.tags.PoiTypeTags;
import net.neoforged.neoforge.common.data.ExistingFileHelper;
import net.fendarix.wab.init.world.WabVillagers;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class WabPoiTypeTagGenerator extends PoiTypeTagsProvider {

    public WabPoiTypeTagGenerator(PackOutput output, CompletableFuture<HolderLookup.Provider> provider, @Nullable ExistingFileHelper existingFileHelper) {
        super(output, provider, "wan_ancient_beasts", existingFileHelper);
    }

    @Override
    protected void addTags(HolderLookup.@NotNull Provider provider) {
        // getKey() gives the registry key, so the entry is written by name.
        tag(PoiTypeTags.ACQUIRABLE_JOB_SITE).add(WabVillagers.PALEO_POI.getKey());
    }
}
