// Stand-in for NeoForge's ItemModelBuilder: a plain replacement holding only the members this mod calls.
package net.neoforged.neoforge.client.model.generators;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public class ItemModelBuilder extends ModelBuilder<ItemModelBuilder> {
	protected final List<OverrideBuilder> overrides = new ArrayList<>();

	public ItemModelBuilder(ResourceLocation outputLocation, ExistingFileHelper existingFileHelper) {
		super(outputLocation, existingFileHelper);
	}

	public OverrideBuilder override() {
		OverrideBuilder override = new OverrideBuilder();
		this.overrides.add(override);
		return override;
	}

	@Override
	public JsonObject toJson() {
		JsonObject root = super.toJson();
		if (!this.overrides.isEmpty()) {
			JsonArray overrides = new JsonArray();
			this.overrides.forEach(override -> overrides.add(override.toJson()));
			root.add("overrides", overrides);
		}
		return root;
	}

	public class OverrideBuilder {
		private ModelFile model;
		private final Map<ResourceLocation, Float> predicates = new LinkedHashMap<>();

		public OverrideBuilder model(ModelFile model) {
			this.model = model;
			return this;
		}

		public OverrideBuilder predicate(ResourceLocation key, float value) {
			this.predicates.put(key, value);
			return this;
		}

		public ItemModelBuilder end() {
			return ItemModelBuilder.this;
		}

		JsonObject toJson() {
			JsonObject override = new JsonObject();
			JsonObject predicate = new JsonObject();
			this.predicates.forEach((key, value) -> predicate.addProperty(key.toString(), value));
			override.add("predicate", predicate);
			if (this.model != null)
				override.addProperty("model", this.model.getLocation().toString());
			return override;
		}
	}
}
