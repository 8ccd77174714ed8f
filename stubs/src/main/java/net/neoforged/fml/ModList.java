// Stand-in for FML's ModList: a plain replacement holding only the members this mod calls.
package net.neoforged.fml;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

public class ModList {
	private static final ModList INSTANCE = new ModList();
	private final Map<String, ModContainer> containers = new LinkedHashMap<>();

	public static ModList get() {
		return INSTANCE;
	}

	public void addContainer(ModContainer container) {
		this.containers.put(container.getModId(), container);
	}

	public boolean isLoaded(String modId) {
		return this.containers.containsKey(modId);
	}

	public Optional<? extends ModContainer> getModContainerById(String modId) {
		return Optional.ofNullable(this.containers.get(modId));
	}
}
