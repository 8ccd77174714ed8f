// Stand-in for Minecraft's AttributeMap: a plain replacement holding only the members this mod calls.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.Holder;

public class AttributeMap {
	private final Map<Holder<Attribute>, AttributeInstance> attributes = new HashMap<>();
	private final AttributeSupplier supplier;

	public AttributeMap(AttributeSupplier supplier) {
		this.supplier = supplier;
	}

	@Nullable
	public AttributeInstance getInstance(Holder<Attribute> attribute) {
		return this.attributes.computeIfAbsent(attribute, this.supplier::createInstance);
	}

	public double getValue(Holder<Attribute> attribute) {
		AttributeInstance instance = this.getInstance(attribute);
		if (instance == null) {
			throw new IllegalArgumentException("Can't find attribute " + attribute.value().getDescriptionId());
		}
		return instance.getValue();
	}
}
