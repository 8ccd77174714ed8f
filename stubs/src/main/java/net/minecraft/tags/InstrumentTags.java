// Stand-in for Minecraft's InstrumentTags: a plain replacement holding only the members this mod calls.
package net.minecraft.tags;

import net.minecraft.world.item.Instrument;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;

public final class InstrumentTags {
	public static final TagKey<Instrument> GOAT_HORNS = create("goat_horns");
	public static final TagKey<Instrument> REGULAR_GOAT_HORNS = create("regular_goat_horns");

	private static TagKey<Instrument> create(String name) {
		return TagKey.create(Registries.INSTRUMENT, ResourceLocation.withDefaultNamespace(name));
	}
}
