// Stand-in for Minecraft's AttributeInstance: a plain replacement holding only the members this mod calls.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;

public class AttributeInstance {
	private final Holder<Attribute> attribute;
	private final Map<ResourceLocation, AttributeModifier> modifiers = new LinkedHashMap<>();
	private double baseValue;

	public AttributeInstance(Holder<Attribute> attribute, double baseValue) {
		this.attribute = attribute;
		this.baseValue = baseValue;
	}

	/**
	 * Stores the value and tells no one, whereas Minecraft marks the instance dirty and calls its
	 * change callback when the value differs.
	 */
	public void setBaseValue(double baseValue) {
		this.baseValue = baseValue;
	}

	public void addOrUpdateTransientModifier(AttributeModifier modifier) {
		this.modifiers.put(modifier.id(), modifier);
	}

	public void removeModifier(ResourceLocation id) {
		this.modifiers.remove(id);
	}

	public double getValue() {
		double value = this.baseValue;
		for (AttributeModifier modifier : this.modifiers.values()) {
			if (modifier.operation() == AttributeModifier.Operation.ADD_VALUE) {
				value += modifier.amount();
			}
		}
		double result = value;
		for (AttributeModifier modifier : this.modifiers.values()) {
			if (modifier.operation() == AttributeModifier.Operation.ADD_MULTIPLIED_BASE) {
				result += value * modifier.amount();
			}
		}
		for (AttributeModifier modifier : this.modifiers.values()) {
			if (modifier.operation() == AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL) {
				result *= 1.0 + modifier.amount();
			}
		}
		return this.attribute.value().sanitizeValue(result);
	}
}
