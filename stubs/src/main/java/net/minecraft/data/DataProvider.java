// Stand-in for Minecraft's DataProvider: a plain replacement holding only the members this mod calls.
package net.minecraft.data;

import com.google.common.hash.Hashing;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.mojang.serialization.Codec;
import com.mojang.serialization.JsonOps;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.concurrent.CompletableFuture;
import net.minecraft.core.HolderLookup;

public interface DataProvider {
	CompletableFuture<?> run(CachedOutput output);

	String getName();

	/**
	 * The registries argument is ignored here; Minecraft encodes through a registry-aware
	 * serialization context.
	 */
	static <T> CompletableFuture<?> saveStable(CachedOutput output, HolderLookup.Provider registries, Codec<T> codec, T value, Path path) {
		return saveStable(output, codec.encodeStart(JsonOps.INSTANCE, value).getOrThrow(), path);
	}

	static CompletableFuture<?> saveStable(CachedOutput output, JsonElement json, Path path) {
		return CompletableFuture.runAsync(() -> {
			// Keys keep their encoded order here, whereas Minecraft's stable save sorts them.
			byte[] data = (new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create().toJson(json) + "\n").getBytes(StandardCharsets.UTF_8);
			try {
				output.writeIfNeeded(path, data, Hashing.sha1().hashBytes(data));
			} catch (IOException e) {
				throw new RuntimeException("Failed to save file to " + path, e);
			}
		});
	}
}
