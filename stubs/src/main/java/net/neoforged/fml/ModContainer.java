// Stand-in for FML's ModContainer: a plain replacement holding only the members this mod calls.
package net.neoforged.fml;

import java.util.ArrayList;
import java.util.List;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.config.IConfigSpec;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.loading.moddiscovery.ModInfo;

public class ModContainer {
	private final ModInfo modInfo;
	private final IEventBus eventBus;
	private final List<ModConfig> configs = new ArrayList<>();

	public ModContainer(ModInfo modInfo, IEventBus eventBus) {
		this.modInfo = modInfo;
		this.eventBus = eventBus;
	}

	public String getModId() {
		return this.modInfo.getModId();
	}

	public ModInfo getModInfo() {
		return this.modInfo;
	}

	public IEventBus getEventBus() {
		return this.eventBus;
	}

	public void registerConfig(ModConfig.Type type, IConfigSpec spec) {
		this.registerConfig(type, spec, String.format(java.util.Locale.ROOT, "%s-%s.toml", this.getModId(), type.extension()));
	}

	public void registerConfig(ModConfig.Type type, IConfigSpec spec, String fileName) {
		// This only appends to the list, while NeoForge hands the config to its ConfigTracker for
		// loading.
		this.configs.add(new ModConfig(type, spec, this.getModId(), fileName));
	}

	public List<ModConfig> getConfigs() {
		return this.configs;
	}
}
