// Stand-in for Minecraft's DefaultedRegistry: a plain replacement holding only the members this mod calls.
package net.minecraft.core;

import net.minecraft.resources.ResourceLocation;

public interface DefaultedRegistry<T> extends Registry<T> {
	ResourceLocation getDefaultKey();
}
