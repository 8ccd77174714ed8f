// Stand-in for NeoForge's ModelFile: a plain replacement holding only the members this mod calls.
package net.neoforged.neoforge.client.model.generators;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public abstract class ModelFile {
	protected final ResourceLocation location;

	protected ModelFile(ResourceLocation location) {
		this.location = location;
	}

	public ResourceLocation getLocation() {
		return this.location;
	}

	/** Existence is not checked: the stand-in has no resource packs to look in. */
	public static class ExistingModelFile extends ModelFile {
		private final ExistingFileHelper existingHelper;

		public ExistingModelFile(ResourceLocation location, ExistingFileHelper existingHelper) {
			super(location);
			this.existingHelper = existingHelper;
		}
	}
}
