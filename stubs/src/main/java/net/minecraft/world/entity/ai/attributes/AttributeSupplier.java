// Stand-in for Minecraft's AttributeSupplier: a plain replacement holding only the members this mod calls.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.Holder;

public class AttributeSupplier {
	private final Map<Holder<Attribute>, Double> baseValues;

	AttributeSupplier(Map<Holder<Attribute>, Double> baseValues) {
		this.baseValues = Map.copyOf(baseValues);
	}

	public static Builder builder() {
		return new Builder();
	}

	@Nullable
	public AttributeInstance createInstance(Holder<Attribute> attribute) {
		Double base = this.baseValues.get(attribute);
		return base == null ? null : new AttributeInstance(attribute, base);
	}

	public static class Builder {
		private final Map<Holder<Attribute>, Double> baseValues = new LinkedHashMap<>();

		public Builder add(Holder<Attribute> attribute) {
			return this.add(attribute, attribute.value().getDefaultValue());
		}

		/**
		 * Unlike the game, whose builder throws once build has run, this one keeps accepting
		 * values.
		 */
		public Builder add(Holder<Attribute> attribute, double baseValue) {
			this.baseValues.put(attribute, baseValue);
			return this;
		}

		public AttributeSupplier build() {
			return new AttributeSupplier(this.baseValues);
		}
	}
}
