// Stand-in for NeoForge's LanguageProvider: a plain replacement holding only the members this mod calls.
package net.neoforged.neoforge.common.data;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import com.google.gson.JsonObject;

import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public abstract class LanguageProvider implements DataProvider {
	private final Map<String, String> data = new LinkedHashMap<>();
	private final PackOutput output;
	private final String modid;
	private final String locale;

	public LanguageProvider(PackOutput output, String modid, String locale) {
		this.output = output;
		this.modid = modid;
		this.locale = locale;
	}

	protected abstract void addTranslations();

	@Override
	public CompletableFuture<?> run(CachedOutput cache) {
		this.data.clear();
		this.addTranslations();
		JsonObject json = new JsonObject();
		this.data.forEach(json::addProperty);
		// The file is written even when no translations were added, whereas NeoForge skips saving
		// an empty language map.
		return DataProvider.saveStable(cache, json, this.output.createPathProvider(PackOutput.Target.RESOURCE_PACK, "lang").json(ResourceLocation.fromNamespaceAndPath(this.modid, this.locale)));
	}

	@Override
	public String getName() {
		return "Languages: " + this.locale + " for mod: " + this.modid;
	}

	public void add(Block key, String name) {
		this.add(key.getDescriptionId(), name);
	}

	public void add(Item key, String name) {
		this.add(key.getDescriptionId(), name);
	}

	public void add(EntityType<?> key, String name) {
		this.add(key.getDescriptionId(), name);
	}

	public void add(MobEffect key, String name) {
		this.add(key.getDescriptionId(), name);
	}

	public void add(String key, String value) {
		if (this.data.put(key, value) != null)
			throw new IllegalStateException("Duplicate translation key " + key);
	}
}
