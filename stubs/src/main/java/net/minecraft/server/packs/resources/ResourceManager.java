// Stand-in for Minecraft's ResourceManager: a plain replacement holding only the members this mod calls.
package net.minecraft.server.packs.resources;

import java.util.Map;
import java.util.function.Predicate;
import net.minecraft.resources.ResourceLocation;

public interface ResourceManager {
	Map<ResourceLocation, Resource> listResources(String path, Predicate<ResourceLocation> filter);
}
