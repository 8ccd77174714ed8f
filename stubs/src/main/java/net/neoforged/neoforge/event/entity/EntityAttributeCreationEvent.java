// Stand-in for NeoForge's EntityAttributeCreationEvent: a plain replacement holding only the members this mod calls.
package net.neoforged.neoforge.event.entity;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class EntityAttributeCreationEvent extends Event implements IModBusEvent {
	private final Map<EntityType<? extends LivingEntity>, AttributeSupplier> attributes = new LinkedHashMap<>();

	public EntityAttributeCreationEvent() {
	}

	public void put(EntityType<? extends LivingEntity> entity, AttributeSupplier map) {
		// Only entries put into this event count as duplicates here, whereas NeoForge also rejects
		// a type that already has vanilla default attributes.
		if (this.attributes.putIfAbsent(entity, map) != null)
			throw new IllegalStateException("Duplicate DefaultAttributes entry: " + entity);
	}

	public Map<EntityType<? extends LivingEntity>, AttributeSupplier> getAttributes() {
		return Collections.unmodifiableMap(this.attributes);
	}
}
