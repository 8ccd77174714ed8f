package net.fendarix.wab;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModList;
import net.neoforged.fml.loading.StandInLoader;

/**
 * Loads the mod once per test run through the stand-in loader, the way the start does, so that
 * every registry the mod fills has its entries and every listener is registered.
 */
public final class LoadedMod {
	private static boolean loaded;

	private LoadedMod() {
	}

	public static synchronized void load() throws Exception {
		if (!loaded) {
			StandInLoader.main(new String[] { "client" });
			loaded = true;
		}
	}

	/** The mod's bus, on which a test posts a registration event again to see what the mod adds to it. */
	public static IEventBus modBus() {
		return ModList.get().getModContainerById("wan_ancient_beasts").orElseThrow().getEventBus();
	}
}
