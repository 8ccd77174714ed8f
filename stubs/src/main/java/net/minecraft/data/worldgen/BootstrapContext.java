// Stand-in for Minecraft's BootstrapContext: a plain replacement holding only the members this mod calls.
package net.minecraft.data.worldgen;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;

public interface BootstrapContext<T> {
	Holder.Reference<T> register(ResourceKey<T> key, T value);

	<S> HolderGetter<S> lookup(ResourceKey<? extends Registry<? extends S>> registryKey);
}
