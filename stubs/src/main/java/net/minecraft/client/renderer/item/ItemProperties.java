// Stand-in for Minecraft's ItemProperties: a plain replacement holding only the members this mod calls.
package net.minecraft.client.renderer.item;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class ItemProperties {
	public static final Map<Item, Map<ResourceLocation, ItemPropertyFunction>> PROPERTIES = new LinkedHashMap<>();

	public static void register(Item item, ResourceLocation name, ClampedItemPropertyFunction property) {
		PROPERTIES.computeIfAbsent(item, key -> new LinkedHashMap<>()).put(name, property);
	}

	/**
	 * Only per-item entries are found here; Minecraft also returns its built-in generic and damage
	 * properties for any item.
	 */
	public static ItemPropertyFunction getProperty(Item item, ResourceLocation name) {
		Map<ResourceLocation, ItemPropertyFunction> properties = PROPERTIES.get(item);
		return properties == null ? null : properties.get(name);
	}
}
