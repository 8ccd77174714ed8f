/*
 * Writes point-of-interest type tag data for the wan_ancient_beasts namespace, adding the mod's
 * paleo POI to a vanilla PoiTypeTags tag. The entry is added by its id rather than by a holder.
 */
package net.fendarix.wab.init.gen.data.tag;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.data.tags.PoiTypeTagsProvider;
import net.minecraft.tags.PoiTypeTags;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.fendarix.wab.WanAncientBeasts;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class WabPoiTypeTagGenerator extends PoiTypeTagsProvider {

    public WabPoiTypeTagGenerator(PackOutput output, CompletableFuture<HolderLookup.Provider> provider, @Nullable ExistingFileHelper existingFileHelper) {
        super(output, provider, "wan_ancient_beasts", existingFileHelper);
    }

    @Override
    protected void m_6577_(HolderLookup.@NotNull Provider provider) {
        // The id built here has to match the "paleo" name that WabVillagers registers PALEO_POI
        // under, or the tag will not reach that POI.
        this.m_206424_(PoiTypeTags.f_215875_).m_176839_(WanAncientBeasts.resource("paleo"));
    }

}
