// Stand-in for Minecraft's DefaultedMappedRegistry: a plain replacement holding only the members this mod calls.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class DefaultedMappedRegistry<T> extends MappedRegistry<T> implements DefaultedRegistry<T> {
	private final ResourceLocation defaultKey;

	public DefaultedMappedRegistry(String defaultKey, ResourceKey<? extends Registry<T>> key) {
		super(key);
		this.defaultKey = ResourceLocation.parse(defaultKey);
	}

	@Override
	public ResourceLocation getKey(T value) {
		ResourceLocation id = super.getKey(value);
		return id == null ? this.defaultKey : id;
	}

	@Override
	public T get(ResourceLocation id) {
		T value = super.get(id);
		return value == null ? super.get(this.defaultKey) : value;
	}

	@Override
	public ResourceLocation getDefaultKey() {
		return this.defaultKey;
	}
}
