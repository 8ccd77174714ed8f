// Stand-in for Minecraft's RegistrySetBuilder: a plain replacement holding only the members this mod calls.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Stream;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public class RegistrySetBuilder {
	private final List<RegistryStub<?>> entries = new ArrayList<>();

	public <T> RegistrySetBuilder add(ResourceKey<? extends Registry<T>> key, RegistryBootstrap<T> bootstrap) {
		this.entries.add(new RegistryStub<>(key, bootstrap));
		return this;
	}

	public List<? extends ResourceKey<? extends Registry<?>>> getEntryKeys() {
		return this.entries.stream().map(RegistryStub::key).toList();
	}

	public HolderLookup.Provider build(RegistryAccess registryAccess) {
		Map<ResourceKey<? extends Registry<?>>, MappedRegistry<?>> built = new LinkedHashMap<>();
		// Each built registry starts from the base's entries, so the result patches the base.
		for (RegistryStub<?> entry : this.entries) built.put(entry.key(), copyOf(entry.key(), registryAccess));
		HolderGetter.Provider getters = new HolderGetter.Provider() {
			@Override
			@SuppressWarnings("unchecked")
			public <S> Optional<HolderGetter<S>> lookup(ResourceKey<? extends Registry<? extends S>> registryKey) {
				MappedRegistry<S> own = (MappedRegistry<S>) built.get(registryKey);
				Optional<Registry<S>> base = registryAccess.registry(registryKey);
				return Optional.of(new HolderGetter<S>() {
					@Override
					public Optional<Holder.Reference<S>> get(ResourceKey<S> key) {
						Optional<Holder.Reference<S>> found = own != null ? own.getHolder(key) : Optional.empty();
						if (found.isEmpty()) found = base.flatMap(registry -> registry.getHolder(key));
						// Where the game records such a reference and fails the build if it is
						// never bound, this stub hands back a fresh unbound reference and reports
						// nothing; calling value() on it throws later.
						if (found.isEmpty()) found = Optional.of(Holder.Reference.createStandAlone(own != null ? own.asLookup() : null, key));
						return found;
					}

					@Override
					public Optional<HolderSet.Named<S>> get(TagKey<S> tag) {
						if (own != null) return Optional.of(own.getOrCreateTag(tag));
						return Optional.of(base.map(registry -> registry.getOrCreateTag(tag)).orElseGet(() -> new HolderSet.Named<>(null, tag)));
					}
				});
			}
		};
		for (RegistryStub<?> entry : this.entries) entry.run(built.get(entry.key()), getters);
		return new HolderLookup.Provider() {
			@Override
			public Stream<ResourceKey<? extends Registry<?>>> listRegistries() {
				return Stream.concat(registryAccess.listRegistries(), built.keySet().stream()).distinct();
			}

			@Override
			@SuppressWarnings("unchecked")
			public <T> Optional<HolderLookup.RegistryLookup<T>> lookup(ResourceKey<? extends Registry<? extends T>> registryKey) {
				MappedRegistry<T> own = (MappedRegistry<T>) built.get(registryKey);
				return own != null ? Optional.of(own.asLookup()) : registryAccess.lookup(registryKey);
			}
		};
	}

	private static <T> MappedRegistry<T> copyOf(ResourceKey<? extends Registry<T>> key, RegistryAccess registryAccess) {
		MappedRegistry<T> registry = new MappedRegistry<>(key);
		registryAccess.registry(key).ifPresent(base -> base.entrySet().forEach(e -> registry.register(e.getKey(), e.getValue())));
		return registry;
	}

	@FunctionalInterface
	public interface RegistryBootstrap<T> {
		void run(BootstrapContext<T> context);
	}

	private record RegistryStub<T>(ResourceKey<? extends Registry<T>> key, RegistryBootstrap<T> bootstrap) {
		@SuppressWarnings("unchecked")
		void run(MappedRegistry<?> registry, HolderGetter.Provider getters) {
			MappedRegistry<T> target = (MappedRegistry<T>) registry;
			this.bootstrap.run(new BootstrapContext<T>() {
				@Override
				public Holder.Reference<T> register(ResourceKey<T> key, T value) {
					return target.register(key, value);
				}

				@Override
				public <S> HolderGetter<S> lookup(ResourceKey<? extends Registry<? extends S>> registryKey) {
					return getters.lookupOrThrow(registryKey);
				}
			});
		}
	}
}
