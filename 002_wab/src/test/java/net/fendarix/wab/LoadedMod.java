package net.fendarix.wab;

import java.io.File;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModList;
import net.neoforged.fml.loading.StandInLoader;

/**
 * Loads the mod once per test run through the stand-in loader, the way the start does, so that
 * every registry the mod fills has its entries and every listener is registered. The start reads
 * what the mod's own data run wrote, in a JVM of its own, under target/data-run.
 */
public final class LoadedMod {
	private static boolean loaded;

	private LoadedMod() {
	}

	public static synchronized void load() throws Exception {
		if (!loaded) {
			String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
			Process data = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"), StandInLoader.class.getName(), "data", "target/data-run")
					.redirectOutput(ProcessBuilder.Redirect.DISCARD).redirectError(ProcessBuilder.Redirect.INHERIT).start();
			if (data.waitFor() != 0)
				throw new IllegalStateException("The data run failed: " + data.exitValue());
			StandInLoader.main(new String[] { "client", "target/data-run" });
			loaded = true;
		}
	}

	/** The mod's bus, on which a test posts a registration event again to see what the mod adds to it. */
	public static IEventBus modBus() {
		return ModList.get().getModContainerById("wan_ancient_beasts").orElseThrow().getEventBus();
	}
}
