// Stand-in for NeoForge's ConfiguredModel: a plain replacement holding only the members this mod calls.
package net.neoforged.neoforge.client.model.generators;

import com.google.gson.JsonObject;

public final class ConfiguredModel {
	public final ModelFile model;
	public final int rotationX;
	public final int rotationY;
	public final boolean uvLock;

	public ConfiguredModel(ModelFile model, int rotationX, int rotationY, boolean uvLock) {
		this.model = model;
		this.rotationX = rotationX;
		this.rotationY = rotationY;
		this.uvLock = uvLock;
	}

	public ConfiguredModel(ModelFile model) {
		this(model, 0, 0, false);
	}

	/**
	 * No weight is ever written here, unlike NeoForge's ConfiguredModel, which has a weight field.
	 */
	JsonObject toJson() {
		JsonObject json = new JsonObject();
		json.addProperty("model", this.model.getLocation().toString());
		if (this.rotationX != 0)
			json.addProperty("x", this.rotationX);
		if (this.rotationY != 0)
			json.addProperty("y", this.rotationY);
		if (this.uvLock)
			json.addProperty("uvlock", true);
		return json;
	}
}
