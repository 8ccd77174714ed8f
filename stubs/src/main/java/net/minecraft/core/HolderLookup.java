// Stand-in for Minecraft's HolderLookup: a plain replacement holding only the members this mod calls.
package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Stream;
import net.minecraft.resources.ResourceKey;

public interface HolderLookup<T> extends HolderGetter<T> {
	Stream<Holder.Reference<T>> listElements();

	Stream<HolderSet.Named<T>> listTags();

	interface RegistryLookup<T> extends HolderLookup<T> {
		ResourceKey<? extends Registry<? extends T>> key();
	}

	interface Provider {
		Stream<ResourceKey<? extends Registry<?>>> listRegistries();

		<T> Optional<RegistryLookup<T>> lookup(ResourceKey<? extends Registry<? extends T>> registryKey);

		default <T> RegistryLookup<T> lookupOrThrow(ResourceKey<? extends Registry<? extends T>> registryKey) {
			return this.<T>lookup(registryKey).orElseThrow(() -> new IllegalStateException("Registry " + registryKey.location() + " not found"));
		}

		static Provider create(Stream<RegistryLookup<?>> lookups) {
			Map<ResourceKey<? extends Registry<?>>, RegistryLookup<?>> map = new LinkedHashMap<>();
			// A second lookup with the same registry key replaces the first here, whereas the game
			// collects the lookups into an unmodifiable map, which throws on a duplicate key.
			lookups.forEach(lookup -> map.put(lookup.key(), lookup));
			return new Provider() {
				@Override
				public Stream<ResourceKey<? extends Registry<?>>> listRegistries() {
					return map.keySet().stream();
				}

				@Override
				@SuppressWarnings("unchecked")
				public <T> Optional<RegistryLookup<T>> lookup(ResourceKey<? extends Registry<? extends T>> registryKey) {
					return Optional.ofNullable((RegistryLookup<T>) map.get(registryKey));
				}
			};
		}
	}
}
