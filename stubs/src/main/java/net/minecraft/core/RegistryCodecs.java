// Stand-in for Minecraft's RegistryCodecs: a plain replacement holding only the members this mod calls.
package net.minecraft.core;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public class RegistryCodecs {
	@SuppressWarnings("unchecked")
	public static <E> Codec<HolderSet<E>> homogeneousList(ResourceKey<? extends Registry<E>> registryKey) {
		return Codec.STRING.listOf().flatXmap(ids -> {
			Registry<E> registry = (Registry<E>) BuiltInRegistries.REGISTRY.get(registryKey.location());
			if (registry == null) return DataResult.error(() -> "Registry " + registryKey.location() + " is not a built-in registry");
			// Unlike the game, which reads a tag as a bare string, this stub decodes only a list
			// of strings, resolves against built-in registries only, and takes a one-element list
			// starting with "#" as a tag.
			if (ids.size() == 1 && ids.get(0).startsWith("#")) return DataResult.success(registry.getOrCreateTag(TagKey.create(registryKey, ResourceLocation.parse(ids.get(0).substring(1)))));
			List<Holder<E>> holders = new ArrayList<>();
			for (String id : ids) {
				var holder = registry.getHolder(ResourceLocation.parse(id));
				if (holder.isEmpty()) return DataResult.error(() -> "Unknown element " + id + " in " + registryKey.location());
				holders.add(holder.get());
			}
			return DataResult.success(HolderSet.direct(holders));
		}, set -> {
			if (set.unwrapKey().isPresent()) return DataResult.success(List.of("#" + set.unwrapKey().get().location()));
			List<String> ids = new ArrayList<>();
			for (Holder<E> holder : set) {
				if (holder.unwrapKey().isEmpty()) return DataResult.error(() -> "Unregistered element " + holder.value() + " in " + registryKey.location());
				ids.add(holder.unwrapKey().get().location().toString());
			}
			return DataResult.success(ids);
		});
	}
}
