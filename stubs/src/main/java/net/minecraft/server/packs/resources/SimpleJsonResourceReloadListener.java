// Stand-in for Minecraft's SimpleJsonResourceReloadListener: a plain replacement holding only the members this mod calls.
package net.minecraft.server.packs.resources;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import java.io.IOException;
import java.io.Reader;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.profiling.ProfilerFiller;

public abstract class SimpleJsonResourceReloadListener extends SimplePreparableReloadListener<Map<ResourceLocation, JsonElement>> {
	private final Gson gson;
	private final String directory;

	public SimpleJsonResourceReloadListener(Gson gson, String directory) {
		this.gson = gson;
		this.directory = directory;
	}

	@Override
	protected Map<ResourceLocation, JsonElement> prepare(ResourceManager resourceManager, ProfilerFiller profiler) {
		Map<ResourceLocation, JsonElement> result = new HashMap<>();
		String prefix = this.directory + "/";
		resourceManager.listResources(this.directory, id -> id.getPath().endsWith(".json")).forEach((file, resource) -> {
			String path = file.getPath();
			ResourceLocation id = file.withPath(path.substring(prefix.length(), path.length() - ".json".length()));
			try (Reader reader = resource.openAsReader()) {
				JsonElement json = this.gson.fromJson(reader, JsonElement.class);
				if (result.putIfAbsent(id, json) != null) throw new IllegalStateException("Duplicate data file ignored with ID " + id);
			} catch (IOException | RuntimeException e) {
				// Unlike Minecraft, which logs a file it cannot parse and skips it, this stub
				// fails the whole prepare step.
				throw new IllegalStateException("Couldn't parse data file " + id + " from " + file, e);
			}
		});
		return result;
	}
}
