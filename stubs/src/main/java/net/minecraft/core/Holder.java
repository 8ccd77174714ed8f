// Stand-in for Minecraft's Holder: a plain replacement holding only the members this mod calls.
package net.minecraft.core;

import java.util.Collection;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Stream;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public interface Holder<T> {
	T value();

	Optional<ResourceKey<T>> unwrapKey();

	default boolean isBound() {
		return true;
	}

	default boolean is(ResourceLocation id) {
		return this.unwrapKey().map(key -> key.location().equals(id)).orElse(false);
	}

	default boolean is(ResourceKey<T> key) {
		return this.unwrapKey().map(k -> k == key).orElse(false);
	}

	default boolean is(TagKey<T> tag) {
		return this.tags().anyMatch(t -> t.equals(tag));
	}

	default boolean is(Holder<T> holder) {
		return holder.unwrapKey().map(this::is).orElse(holder.value() == this.value());
	}

	default Stream<TagKey<T>> tags() {
		return Stream.empty();
	}

	default ResourceKey<T> getKey() {
		return this.unwrapKey().orElse(null);
	}

	static <T> Holder<T> direct(T value) {
		return new Direct<>(value);
	}

	record Direct<T>(T value) implements Holder<T> {
		@Override
		public Optional<ResourceKey<T>> unwrapKey() {
			return Optional.empty();
		}
	}

	class Reference<T> implements Holder<T> {
		private final HolderLookup.RegistryLookup<T> owner;
		private ResourceKey<T> key;
		private T value;
		private Set<TagKey<T>> tags = Set.of();

		protected Reference(HolderLookup.RegistryLookup<T> owner, ResourceKey<T> key, T value) {
			this.owner = owner;
			this.key = key;
			this.value = value;
		}

		public static <T> Reference<T> createStandAlone(HolderLookup.RegistryLookup<T> owner, ResourceKey<T> key) {
			return new Reference<>(owner, key, null);
		}

		public ResourceKey<T> key() {
			if (this.key == null) throw new IllegalStateException("Trying to access unbound value '" + this.value + "' from registry " + this.owner);
			return this.key;
		}

		@Override
		public boolean isBound() {
			return this.key != null && this.value != null;
		}

		@Override
		public T value() {
			if (this.value == null) throw new IllegalStateException("Trying to access unbound value '" + this.key + "' from registry " + this.owner);
			return this.value;
		}

		@Override
		public Optional<ResourceKey<T>> unwrapKey() {
			return Optional.ofNullable(this.key);
		}

		void bindValue(T value) {
			this.value = value;
		}

		@Override
		public Stream<TagKey<T>> tags() {
			return this.tags.stream();
		}

		void bindTags(Collection<TagKey<T>> tags) {
			this.tags = Set.copyOf(tags);
		}

		@Override
		public String toString() {
			return "Reference{" + this.key + "=" + this.value + "}";
		}
	}
}
