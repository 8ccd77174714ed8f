// Stand-in for Minecraft's Attribute: a plain replacement holding only the members this mod calls.
package net.minecraft.world.entity.ai.attributes;

public class Attribute {
	private final String descriptionId;
	private final double defaultValue;

	protected Attribute(String descriptionId, double defaultValue) {
		this.descriptionId = descriptionId;
		this.defaultValue = defaultValue;
	}

	public double getDefaultValue() {
		return this.defaultValue;
	}

	public double sanitizeValue(double value) {
		return value;
	}

	public String getDescriptionId() {
		return this.descriptionId;
	}
}
