// Stand-in for NeoForge's SoundDefinitionsProvider: a plain replacement holding only the members this mod calls.
package net.neoforged.neoforge.common.data;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.function.Supplier;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;

public abstract class SoundDefinitionsProvider implements DataProvider {
	private final PackOutput output;
	private final String modId;
	private final Map<String, SoundDefinition> sounds = new LinkedHashMap<>();

	/**
	 * The helper is ignored, so nothing checks that the sound files exist, a check NeoForge makes
	 * with it.
	 */
	protected SoundDefinitionsProvider(PackOutput output, String modId, ExistingFileHelper helper) {
		this.output = output;
		this.modId = modId;
	}

	public abstract void registerSounds();

	@Override
	public CompletableFuture<?> run(CachedOutput cache) {
		this.sounds.clear();
		this.registerSounds();
		JsonObject json = new JsonObject();
		this.sounds.forEach((name, definition) -> {
			JsonObject entry = new JsonObject();
			if (definition.subtitle() != null)
				entry.addProperty("subtitle", definition.subtitle());
			JsonArray list = new JsonArray();
			// Each sound is written as a bare name string, since this stub's sounds carry no other
			// settings.
			definition.soundList().forEach(sound -> list.add(sound.name().toString()));
			entry.add("sounds", list);
			json.add(name, entry);
		});
		return DataProvider.saveStable(cache, json, this.output.getOutputFolder(PackOutput.Target.RESOURCE_PACK).resolve(this.modId).resolve("sounds.json"));
	}

	@Override
	public String getName() {
		return "Sound Definitions";
	}

	protected static SoundDefinition.Sound sound(ResourceLocation name) {
		return SoundDefinition.Sound.sound(name);
	}

	protected void add(Supplier<SoundEvent> soundEvent, SoundDefinition definition) {
		this.add(soundEvent.get().getLocation(), definition);
	}

	protected void add(ResourceLocation soundEvent, SoundDefinition definition) {
		if (!soundEvent.getNamespace().equals(this.modId))
			throw new IllegalArgumentException("Sound " + soundEvent + " is not in namespace " + this.modId);
		if (this.sounds.put(soundEvent.getPath(), definition) != null)
			throw new IllegalStateException("Sound " + soundEvent + " has already been added");
	}
}
