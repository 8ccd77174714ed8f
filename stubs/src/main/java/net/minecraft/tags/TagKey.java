// Stand-in for Minecraft's TagKey: a plain replacement holding only the members this mod calls.
package net.minecraft.tags;

import com.mojang.serialization.Codec;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public record TagKey<T>(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
	public static <T> Codec<TagKey<T>> codec(ResourceKey<? extends Registry<T>> registry) {
		return ResourceLocation.CODEC.xmap(location -> create(registry, location), TagKey::location);
	}

	public static <T> TagKey<T> create(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
		// Keys are not interned as in Minecraft, so equal keys may be distinct instances.
		return new TagKey<>(registry, location);
	}

	public boolean isFor(ResourceKey<? extends Registry<?>> registry) {
		return this.registry == registry;
	}

	@Override
	public String toString() {
		return "TagKey[" + this.registry.location() + " / " + this.location + "]";
	}
}
