// Stand-in for Minecraft's Registry: a plain replacement holding only the members this mod calls.
package net.minecraft.core;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Stream;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public interface Registry<T> extends Iterable<T> {
	ResourceKey<? extends Registry<T>> key();

	ResourceLocation getKey(T value);

	Optional<ResourceKey<T>> getResourceKey(T value);

	T get(ResourceLocation id);

	T get(ResourceKey<T> key);

	default Optional<T> getOptional(ResourceLocation id) {
		return Optional.ofNullable(this.get(id));
	}

	default Optional<T> getOptional(ResourceKey<T> key) {
		return Optional.ofNullable(this.get(key));
	}

	default T getOrThrow(ResourceKey<T> key) {
		T value = this.get(key);
		if (value == null) throw new IllegalStateException("Missing key in " + this.key() + ": " + key);
		return value;
	}

	boolean containsKey(ResourceLocation id);

	boolean containsKey(ResourceKey<T> key);

	Set<ResourceLocation> keySet();

	Set<Map.Entry<ResourceKey<T>, T>> entrySet();

	int size();

	Stream<T> stream();

	Optional<Holder.Reference<T>> getHolder(ResourceKey<T> key);

	default Optional<Holder.Reference<T>> getHolder(ResourceLocation id) {
		return this.getHolder(ResourceKey.create(this.key(), id));
	}

	default Holder.Reference<T> getHolderOrThrow(ResourceKey<T> key) {
		return this.getHolder(key).orElseThrow(() -> new IllegalStateException("Missing key in " + this.key() + ": " + key));
	}

	Holder<T> wrapAsHolder(T value);

	Stream<Holder.Reference<T>> holders();

	Optional<HolderSet.Named<T>> getTag(TagKey<T> tag);

	HolderSet.Named<T> getOrCreateTag(TagKey<T> tag);

	HolderLookup.RegistryLookup<T> asLookup();

	default Codec<T> byNameCodec() {
		return ResourceLocation.CODEC.flatXmap(
			id -> this.getOptional(id).map(DataResult::success).orElseGet(() -> DataResult.error(() -> "Unknown registry key in " + this.key() + ": " + id)),
			value -> this.getResourceKey(value).map(key -> DataResult.success(key.location())).orElseGet(() -> DataResult.error(() -> "Unknown registry element in " + this.key() + ": " + value)));
	}

	default Codec<Holder<T>> holderByNameCodec() {
		return ResourceLocation.CODEC.flatXmap(
			id -> this.getHolder(id).<Holder<T>>map(h -> h).map(DataResult::success).orElseGet(() -> DataResult.error(() -> "Unknown registry key in " + this.key() + ": " + id)),
			holder -> holder.unwrapKey().map(key -> DataResult.success(key.location())).orElseGet(() -> DataResult.error(() -> "Unknown registry element in " + this.key() + ": " + holder)));
	}

	static <T> T register(Registry<? super T> registry, String name, T value) {
		return register(registry, ResourceLocation.parse(name), value);
	}

	static <V, T extends V> T register(Registry<V> registry, ResourceLocation id, T value) {
		return register(registry, ResourceKey.create(registry.key(), id), value);
	}

	/**
	 * Only a MappedRegistry can be written here: any other Registry fails the cast with a
	 * ClassCastException, where the game casts to its writable registry type.
	 */
	static <V, T extends V> T register(Registry<V> registry, ResourceKey<V> key, T value) {
		((MappedRegistry<V>) registry).register(key, value);
		return value;
	}

	static <T> Holder.Reference<T> registerForHolder(Registry<T> registry, ResourceLocation id, T value) {
		return ((MappedRegistry<T>) registry).register(ResourceKey.create(registry.key(), id), value);
	}

	static <T> Holder.Reference<T> registerForHolder(Registry<T> registry, ResourceKey<T> key, T value) {
		return ((MappedRegistry<T>) registry).register(key, value);
	}
}
