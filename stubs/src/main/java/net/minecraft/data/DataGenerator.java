// Stand-in for Minecraft's DataGenerator: a plain replacement holding only the members this mod calls.
package net.minecraft.data;

import java.nio.file.Path;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class DataGenerator {
	private final PackOutput packOutput;
	private final Map<String, DataProvider> providersToRun = new LinkedHashMap<>();

	public DataGenerator(Path outputFolder) {
		this.packOutput = new PackOutput(outputFolder);
	}

	public PackOutput getPackOutput() {
		return this.packOutput;
	}

	public <T extends DataProvider> T addProvider(boolean run, T provider) {
		if (run) {
			String name = provider.getName();
			if (this.providersToRun.containsKey(name)) throw new IllegalStateException("Duplicate provider: " + name);
			this.providersToRun.put(name, provider);
		}
		return provider;
	}

	public Map<String, DataProvider> getProvidersView() {
		return Collections.unmodifiableMap(this.providersToRun);
	}

	/**
	 * Providers run one after another, and every file is written unconditionally; Minecraft's run
	 * checks a hash cache and skips unchanged files.
	 */
	public void run() {
		for (DataProvider provider : this.providersToRun.values()) provider.run(CachedOutput.NO_CACHE).join();
	}
}
