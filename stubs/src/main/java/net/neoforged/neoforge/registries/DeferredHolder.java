// Stand-in for NeoForge's DeferredHolder: a plain replacement holding only the members this mod calls.
package net.neoforged.neoforge.registries;

import java.util.Optional;
import java.util.function.Supplier;
import java.util.stream.Stream;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public class DeferredHolder<R, T extends R> implements Holder<R>, Supplier<T> {
	protected final ResourceKey<R> key;

	protected DeferredHolder(ResourceKey<R> key) {
		this.key = key;
	}

	public static <R, T extends R> DeferredHolder<R, T> create(ResourceKey<? extends Registry<R>> registryKey, ResourceLocation valueName) {
		return create(ResourceKey.create(registryKey, valueName));
	}

	public static <R, T extends R> DeferredHolder<R, T> create(ResourceKey<R> key) {
		return new DeferredHolder<>(key);
	}

	@SuppressWarnings("unchecked")
	private Registry<R> registry() {
		Registry<?> registry = BuiltInRegistries.REGISTRY.get(this.key.registry());
		if (registry == null)
			throw new IllegalStateException("Registry not present for " + this.key);
		return (Registry<R>) registry;
	}

	/**
	 * Looks the holder up in the registry on every call, whereas NeoForge's DeferredHolder binds
	 * to it once and caches it.
	 */
	public Holder<R> getDelegate() {
		return this.registry().getHolder(this.key).orElseThrow(() -> new NullPointerException("Trying to access unbound value: " + this.key));
	}

	@SuppressWarnings("unchecked")
	@Override
	public T get() {
		return (T) this.value();
	}

	@Override
	public R value() {
		return this.getDelegate().value();
	}

	public ResourceLocation getId() {
		return this.key.location();
	}

	@Override
	public ResourceKey<R> getKey() {
		return this.key;
	}

	@Override
	public Optional<ResourceKey<R>> unwrapKey() {
		return Optional.of(this.key);
	}

	@SuppressWarnings("unchecked")
	@Override
	public boolean isBound() {
		Registry<?> registry = BuiltInRegistries.REGISTRY.get(this.key.registry());
		return registry != null && ((Registry<R>) registry).containsKey(this.key);
	}

	@Override
	public Stream<TagKey<R>> tags() {
		return this.getDelegate().tags();
	}

	@Override
	public boolean equals(Object obj) {
		return this == obj || obj instanceof Holder<?> h && h.unwrapKey().map(this.key::equals).orElse(false);
	}

	@Override
	public int hashCode() {
		return this.key.hashCode();
	}

	@Override
	public String toString() {
		return "DeferredHolder{" + this.key + "}";
	}
}
