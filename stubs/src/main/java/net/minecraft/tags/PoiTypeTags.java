// Stand-in for Minecraft's PoiTypeTags: a plain replacement holding only the members this mod calls.
package net.minecraft.tags;

import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;

public final class PoiTypeTags {
	public static final TagKey<PoiType> ACQUIRABLE_JOB_SITE = create("acquirable_job_site");

	private static TagKey<PoiType> create(String name) {
		return TagKey.create(Registries.POINT_OF_INTEREST_TYPE, ResourceLocation.withDefaultNamespace(name));
	}
}
