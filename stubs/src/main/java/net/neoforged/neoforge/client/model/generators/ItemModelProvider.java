// Stand-in for NeoForge's ItemModelProvider: a plain replacement holding only the members this mod calls.
package net.neoforged.neoforge.client.model.generators;

import net.minecraft.data.PackOutput;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public abstract class ItemModelProvider extends ModelProvider<ItemModelBuilder> {
	public ItemModelProvider(PackOutput output, String modid, ExistingFileHelper existingFileHelper) {
		super(output, modid, "item", ItemModelBuilder::new, existingFileHelper);
	}

	@Override
	public String getName() {
		return "Item Models: " + this.modid;
	}
}
