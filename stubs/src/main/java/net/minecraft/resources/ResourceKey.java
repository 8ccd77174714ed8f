// Stand-in for Minecraft's ResourceKey: a plain replacement holding only the members this mod calls.
package net.minecraft.resources;

import com.mojang.serialization.Codec;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.core.Registry;

public final class ResourceKey<T> implements Comparable<ResourceKey<?>> {
	/**
	 * Interned keys live here in a plain map, keyed by the registry name and location joined as
	 * one string, so no key is ever released; Minecraft keeps them in a map with weak values.
	 */
	private static final Map<String, ResourceKey<?>> VALUES = new ConcurrentHashMap<>();
	private final ResourceLocation registryName;
	private final ResourceLocation location;

	private ResourceKey(ResourceLocation registryName, ResourceLocation location) {
		this.registryName = registryName;
		this.location = location;
	}

	public static <T> Codec<ResourceKey<T>> codec(ResourceKey<? extends Registry<T>> registryKey) {
		return ResourceLocation.CODEC.xmap(location -> create(registryKey, location), ResourceKey::location);
	}

	public static <T> ResourceKey<T> create(ResourceKey<? extends Registry<T>> registryKey, ResourceLocation location) {
		return create(registryKey.location, location);
	}

	public static <T> ResourceKey<Registry<T>> createRegistryKey(ResourceLocation location) {
		return create(net.minecraft.core.registries.Registries.ROOT_REGISTRY_NAME, location);
	}

	@SuppressWarnings("unchecked")
	private static <T> ResourceKey<T> create(ResourceLocation registryName, ResourceLocation location) {
		return (ResourceKey<T>) VALUES.computeIfAbsent(registryName + ":" + location, k -> new ResourceKey<>(registryName, location));
	}

	public boolean isFor(ResourceKey<? extends Registry<?>> registryKey) {
		return this.registryName.equals(registryKey.location());
	}

	@SuppressWarnings("unchecked")
	public <E> Optional<ResourceKey<E>> cast(ResourceKey<? extends Registry<E>> registryKey) {
		return this.isFor(registryKey) ? Optional.of((ResourceKey<E>) this) : Optional.empty();
	}

	public ResourceLocation location() {
		return this.location;
	}

	public ResourceLocation registry() {
		return this.registryName;
	}

	@Override
	public String toString() {
		return "ResourceKey[" + this.registryName + " / " + this.location + "]";
	}

	@Override
	public int compareTo(ResourceKey<?> other) {
		int i = this.registryName.compareTo(other.registryName);
		return i != 0 ? i : this.location.compareTo(other.location);
	}
}
