// Stand-in for Minecraft's RegistryAccess: a plain replacement holding only the members this mod calls.
package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Stream;
import net.minecraft.resources.ResourceKey;

public interface RegistryAccess extends HolderLookup.Provider {
	<E> Optional<Registry<E>> registry(ResourceKey<? extends Registry<? extends E>> registryKey);

	default <E> Registry<E> registryOrThrow(ResourceKey<? extends Registry<? extends E>> registryKey) {
		return this.<E>registry(registryKey).orElseThrow(() -> new IllegalStateException("Missing registry: " + registryKey));
	}

	Stream<RegistryEntry<?>> registries();

	@Override
	default Stream<ResourceKey<? extends Registry<?>>> listRegistries() {
		return this.registries().map(RegistryEntry::key);
	}

	@Override
	default <T> Optional<HolderLookup.RegistryLookup<T>> lookup(ResourceKey<? extends Registry<? extends T>> registryKey) {
		return this.<T>registry(registryKey).map(Registry::asLookup);
	}

	static Frozen fromRegistryOfRegistries(Registry<? extends Registry<?>> registries) {
		// Copies the registries present at call time, so ones added to the registry of registries
		// later are not seen, whereas the game's frozen access looks them up live.
		return new ImmutableRegistryAccess(registries.stream().toList());
	}

	interface Frozen extends RegistryAccess {
	}

	record RegistryEntry<T>(ResourceKey<? extends Registry<T>> key, Registry<T> value) {
	}

	class ImmutableRegistryAccess implements Frozen {
		private final Map<ResourceKey<? extends Registry<?>>, Registry<?>> registries = new LinkedHashMap<>();

		public ImmutableRegistryAccess(List<? extends Registry<?>> registries) {
			registries.forEach(registry -> this.registries.put(registry.key(), registry));
		}

		@Override
		@SuppressWarnings("unchecked")
		public <E> Optional<Registry<E>> registry(ResourceKey<? extends Registry<? extends E>> registryKey) {
			return Optional.ofNullable((Registry<E>) this.registries.get(registryKey));
		}

		@Override
		@SuppressWarnings({"unchecked", "rawtypes"})
		public Stream<RegistryEntry<?>> registries() {
			return this.registries.values().stream().map(registry -> new RegistryEntry(registry.key(), registry));
		}
	}
}
