// Stand-in for Minecraft's HolderGetter: a plain replacement holding only the members this mod calls.
package net.minecraft.core;

import java.util.Optional;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public interface HolderGetter<T> {
	Optional<Holder.Reference<T>> get(ResourceKey<T> key);

	default Holder.Reference<T> getOrThrow(ResourceKey<T> key) {
		return this.get(key).orElseThrow(() -> new IllegalStateException("Missing element " + key));
	}

	Optional<HolderSet.Named<T>> get(TagKey<T> tag);

	default HolderSet.Named<T> getOrThrow(TagKey<T> tag) {
		return this.get(tag).orElseThrow(() -> new IllegalStateException("Missing tag " + tag));
	}

	interface Provider {
		<T> Optional<HolderGetter<T>> lookup(ResourceKey<? extends Registry<? extends T>> registryKey);

		default <T> HolderGetter<T> lookupOrThrow(ResourceKey<? extends Registry<? extends T>> registryKey) {
			return this.<T>lookup(registryKey).orElseThrow(() -> new IllegalStateException("Registry " + registryKey.location() + " not found"));
		}
	}
}
